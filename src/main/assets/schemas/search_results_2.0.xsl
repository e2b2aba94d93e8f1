<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:f="urn:local" exclude-result-prefixes="xs f">
<xsl:output method="json" indent="no"/>
<xsl:param name="url" select="''"/>
<xsl:param name="category_href" select="''"/>
<xsl:function name="f:abs" as="xs:string"><xsl:param name="href"/><xsl:sequence select="if (string($href) = '') then '' else if ($url != '') then string(resolve-uri(string($href), $url)) else string($href)"/></xsl:function>
<!-- Search result page: one ad per result row, the next page link. -->
<xsl:template match="/">
  <xsl:sequence select="map{
    'request_url': $url,
    'next_url': f:abs((//*:a[@class='next']/@href)[1]),
    'ads': array{ for $r in //*:li[@class='result-row'] return map{
      'posting_id': string($r/@data-pid),
      'link': f:abs(($r/*:a[@class='result-title']/@href)[1]),
      'title': normalize-space($r/*:a[@class='result-title']),
      'price': normalize-space($r/*:span[@class='result-price']),
      'place': replace(normalize-space($r/*:span[@class='result-hood']), '^\(|\)$', ''),
      'date_string': string(($r/*:time/@datetime)[1]),
      'date_format': 'yyyy-MM-dd HH:mm',
      'thumbnail_link': f:abs(($r/*:img/@src)[1]),
      'category_href': $category_href } }
  }"/>
</xsl:template>
</xsl:stylesheet>
