<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:f="urn:local" exclude-result-prefixes="xs f">
<xsl:output method="json" indent="no"/>
<xsl:param name="url" select="''"/>
<xsl:param name="category_href" select="''"/>
<xsl:function name="f:abs" as="xs:string"><xsl:param name="href"/><xsl:sequence select="if (string($href) = '') then '' else if ($url != '') then string(resolve-uri(string($href), $url)) else string($href)"/></xsl:function>
<!-- Ad page: the posting, its map point, images and attributes, reply and contact links; a removed posting is expired. -->
<xsl:template match="/">
  <xsl:variable name="p" select="(//*:section[@class='posting'])[1]"/>
  <xsl:sequence select="if (//*:div[@class='removed']) then map{
      'posting_id': string((//*:div[@class='removed']/@data-pid)[1]),
      'title': normalize-space(//*:title),
      'is_expired': true() }
    else map{
      'posting_id': string($p/@data-pid),
      'link': string($p/@data-link),
      'title': normalize-space($p//*:span[@id='titletextonly']),
      'price': normalize-space(($p//*:span[@class='price'])[1]),
      'place': normalize-space(($p//*:small[@class='hood'])[1]),
      'geo_cluster_info': for $m in ($p//*:div[@id='map'])[1] return map{ 'latitude': xs:double($m/@data-latitude), 'longitude': xs:double($m/@data-longitude) },
      'body': normalize-space($p//*:section[@id='postingbody']),
      'date_string': string(($p/*:time/@datetime)[1]),
      'date_format': 'yyyy-MM-dd HH:mm',
      'image_urls': array{ for $a in $p//*:div[@id='thumbs']/*:a return f:abs($a/@href) },
      'thumbsURLs': array{ for $i in $p//*:div[@id='thumbs']//*:img return f:abs($i/@src) },
      'thumbnail_link': f:abs(($p//*:div[@id='thumbs']//*:img/@src)[1]),
      'attributes': array{ for $s in $p//*:span[@class='attr'] return map{ 'key': string($s/@data-key), 'value': normalize-space($s) } },
      'reply_url': string(($p//*:a[@id='replylink']/@href)[1]),
      'unhidden_contact_info_url': string(($p//*:a[@class='showcontact']/@href)[1]),
      'category_href': $category_href,
      'is_expired': false() }"/>
</xsl:template>
</xsl:stylesheet>
