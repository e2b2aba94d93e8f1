<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:f="urn:local" exclude-result-prefixes="xs f">
<xsl:output method="json" indent="no"/>
<xsl:param name="url" select="''"/>
<xsl:param name="category_href" select="''"/>
<xsl:function name="f:abs" as="xs:string"><xsl:param name="href"/><xsl:sequence select="if (string($href) = '') then '' else if ($url != '') then string(resolve-uri(string($href), $url)) else string($href)"/></xsl:function>
<!-- Answer to flagging an ad. -->
<xsl:template match="/">
  <xsl:sequence select="map{ 'body': normalize-space(//*:p[@class='flag-message']) }"/>
</xsl:template>
</xsl:stylesheet>
