<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:map="http://www.w3.org/2005/xpath-functions/map" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:f="urn:local" exclude-result-prefixes="xs f">
<xsl:output method="json" indent="no"/>
<xsl:param name="url" select="''"/>
<xsl:function name="f:abs" as="xs:string"><xsl:param name="href"/><xsl:sequence select="if (string($href) = '') then '' else if ($url != '') then string(resolve-uri(string($href), $url)) else string($href)"/></xsl:function>
<xsl:function name="f:text"><xsl:param name="node"/><xsl:sequence select="if (normalize-space($node) = '') then () else normalize-space($node)"/></xsl:function>
<xsl:function name="f:form" as="map(*)">
  <xsl:param name="form"/>
  <xsl:sequence select="map{
    'action_url': f:abs($form/@action),
    'method': upper-case(string(($form/@method, 'get')[1])),
    'enctype': string($form/@enctype),
    'img_src': if ($form/@data-img) then f:abs($form/@data-img) else (),
    'action_tag': string(($form//*:input[@name='action']/@value)[1]),
    'fields': array{ for $i in $form//(*:input|*:textarea|*:select) return map{
      'name': string($i/@name),
      'value': if (local-name($i) = 'textarea') then string($i) else string($i/@value),
      'type': if (local-name($i) = ('select', 'textarea')) then local-name($i) else string(($i/@type, 'text')[1]),
      'display_name': string(($i/@title, $i/@placeholder, $i/@value)[1]),
      'placeholder': string($i/@placeholder),
      'required': exists($i/@required),
      'is_checked': exists($i/@checked),
      'min': if ($i/@min castable as xs:integer) then xs:integer($i/@min) else (),
      'max': if ($i/@max castable as xs:integer) then xs:integer($i/@max) else (),
      'options': array{ for $o in $i/*:option return map{ 'display_name': normalize-space($o), 'value': string($o/@value), 'is_selected': exists($o/@selected) } } } }
  }"/>
</xsl:function>
<!-- Page of the posting, login and account flow: its kind (page-type), its url, the main form with
     its fields, the other forms (image forms), messages and the login state. -->
<xsl:template match="/">
  <xsl:variable name="main" select="(//*:form[@class='main'], //*:form)[1]"/>
  <xsl:sequence select="map{
    'type': string((//*:meta[@name='page-type']/@content)[1]),
    'url': string((//*:meta[@name='page-url']/@content, $url)[1]),
    'html_string': serialize((//*:body)[1], map{'method': 'html'}),
    'model': map:merge((if ($main) then f:form($main) else map{}, map{
      'forms': array{ for $s in //*:form[@class='sub'] return f:form($s) },
      'error': f:text((//*:p[@class='error'])[1]),
      'message': f:text((//*:p[@class='message'])[1]),
      'topTitle': f:text((//*:h2)[1]),
      'breadcrumbs': f:text((//*:p[@class='breadcrumbs'])[1]),
      'category_name': f:text((//*:span[@class='category-name'])[1]),
      'is_loggedin': (//*:meta[@name='logged-in']/@content)[1] = 'true' }))
  }"/>
</xsl:template>
</xsl:stylesheet>
