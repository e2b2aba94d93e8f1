<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:f="urn:local" exclude-result-prefixes="xs f">
<xsl:output method="json" indent="no"/>
<xsl:param name="url" select="''"/>
<xsl:param name="category_href" select="''"/>
<xsl:function name="f:abs" as="xs:string"><xsl:param name="href"/><xsl:sequence select="if (string($href) = '') then '' else if ($url != '') then string(resolve-uri(string($href), $url)) else string($href)"/></xsl:function>
<!-- One-time login page: its title, alert and mail. -->
<xsl:template match="/">
  <xsl:sequence select="map{ 'pageTitle': normalize-space(//*:title), 'alert': normalize-space((//*:p[@class='error'])[1]),
    'email': string((//*:input[@type='email']/@value)[1]) }"/>
</xsl:template>
</xsl:stylesheet>
