<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:f="urn:local" exclude-result-prefixes="xs f">
<xsl:output method="json" indent="no"/>
<xsl:param name="url" select="''"/>
<xsl:function name="f:abs" as="xs:string"><xsl:param name="href"/><xsl:sequence select="if (string($href) = '') then '' else if ($url != '') then string(resolve-uri(string($href), $url)) else string($href)"/></xsl:function>
<xsl:function name="f:text"><xsl:param name="node"/><xsl:sequence select="if (normalize-space($node) = '') then () else normalize-space($node)"/></xsl:function>
<xsl:function name="f:form" as="map(*)">
  <xsl:param name="form"/>
  <xsl:sequence select="map{
    'action_url': f:abs($form/@action),
    'action_tag': string(($form//*:input[@name='action']/@value, $form//*:input[@type='submit']/@value)[1]),
    'method': upper-case(string(($form/@method, 'get')[1])),
    'enctype': string($form/@enctype),
    'img_src': if ($form/@data-img) then f:abs($form/@data-img) else (),
    'fields': array{ for $i in $form//(*:input|*:textarea|*:select) return map{
      'name': string($i/@name),
      'value': if (local-name($i) = 'textarea') then string($i) else string($i/@value),
      'type': if (local-name($i) = ('select', 'textarea')) then local-name($i) else string(($i/@type, 'text')[1]),
      'display_name': string(($i/@title, $i/@placeholder, $i/@value)[1]),
      'placeholder': string($i/@placeholder),
      'required': exists($i/@required),
      'is_checked': exists($i/@checked),
      'options': array{ for $o in $i/*:option return map{ 'display_name': normalize-space($o), 'value': string($o/@value), 'is_selected': exists($o/@selected) } } } }
  }"/>
</xsl:function>
<!-- One filter of the page: each option of its select, checked when selected. -->
<xsl:function name="f:options" as="array(*)">
  <xsl:param name="select"/>
  <xsl:sequence select="array{ for $o in $select/*:option return map{ 'name': string($select/@name), 'value': string($o/@value),
    'display_name': normalize-space($o), 'is_checked': exists($o/@selected) } }"/>
</xsl:function>
<!-- Manage-account postings list: the filters (category, month, day, active or deleted, page), one listing
     per row with its action forms, and the total. Without the list (the login page came back) no listings
     are given. -->
<xsl:template match="/">
  <xsl:sequence select="if (//*:table[@class='postings']) then map{
    'action_url': $url,
    'post_categories': f:options(//*:select[@name='filter_cat']),
    'post_months': f:options(//*:select[@name='filter_month']),
    'post_days': f:options(//*:select[@name='filter_day']),
    'post_actives': f:options(//*:select[@name='filter_active']),
    'post_pages': f:options(//*:select[@name='filter_page']),
    'total': xs:integer(('0', normalize-space(//*:span[@class='total']))[. != ''][last()]),
    'posted_listings': array{ for $r in //*:tr[@class='posting-row'] return map{
      'posting_id': string($r/@data-pid),
      'posting_title': normalize-space($r/*:td[@class='title']),
      'link': f:abs(($r/*:td[@class='title']/*:a/@href)[1]),
      'posted_date': normalize-space($r/*:td[@class='date']),
      'area': normalize-space($r/*:td[@class='area']),
      'category': normalize-space($r/*:td[@class='cat']),
      'post_form_datas': array{ for $f in $r//*:form return f:form($f) } } } }
    else map{}"/>
</xsl:template>
</xsl:stylesheet>
