<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:f="urn:local" exclude-result-prefixes="xs f">
<xsl:output method="json" indent="no"/>
<xsl:param name="url" select="''"/>
<xsl:param name="category_href" select="''"/>
<xsl:function name="f:abs" as="xs:string"><xsl:param name="href"/><xsl:sequence select="if (string($href) = '') then '' else if ($url != '') then string(resolve-uri(string($href), $url)) else string($href)"/></xsl:function>
<!-- RSS form of a search: one ad per item; the price is the title's trailing amount. -->
<xsl:template match="/">
  <xsl:sequence select="map{
    'request_url': $url,
    'next_url': '',
    'ads': array{ for $i in //*:item return
      let $title := normalize-space($i/*:title), $link := normalize-space($i/*:guid)
      return map{
      'posting_id': replace($link, '^.*/(\d+)\.html$', '$1'),
      'link': $link,
      'title': replace($title, '\s*\$\d+$', ''),
      'price': if (matches($title, '\$\d+$')) then replace($title, '^.*(\$\d+)$', '$1') else '',
      'descr': normalize-space($i/*:description),
      'date_string': normalize-space($i/*:pubdate),
      'date_format': 'yyyy-MM-dd HH:mm',
      'thumbnail_link': string(($i/*:enclosure/@url)[1]),
      'category_href': $category_href } }
  }"/>
</xsl:template>
</xsl:stylesheet>
