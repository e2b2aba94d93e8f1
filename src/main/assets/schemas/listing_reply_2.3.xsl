<xsl:stylesheet version="3.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:xs="http://www.w3.org/2001/XMLSchema" xmlns:f="urn:local" exclude-result-prefixes="xs f">
<xsl:output method="json" indent="no"/>
<xsl:param name="url" select="''"/>
<xsl:param name="category_href" select="''"/>
<xsl:function name="f:abs" as="xs:string"><xsl:param name="href"/><xsl:sequence select="if (string($href) = '') then '' else if ($url != '') then string(resolve-uri(string($href), $url)) else string($href)"/></xsl:function>
<!-- Reply info of an ad (mail, phone, name, subject), or the captcha to solve first. -->
<xsl:template match="/">
  <xsl:variable name="r" select="(//*:div[@class='reply-info'])[1]"/>
  <xsl:sequence select="if (//*:div[@class='g-recaptcha']) then map{ 'captcha': map{ 'url': f:abs((//*:form/@action)[1]), 'site': string((//*:div[@class='g-recaptcha']/@data-sitekey)[1]), 'token_key': 'g-recaptcha-response', 'fields': array{ for $i in //*:form//*:input[@type='hidden'] return map{ string($i/@name): string($i/@value) } } } }
    else map{
      'email': normalize-space($r/*:p[@class='reply-email']),
      'phone': normalize-space($r/*:p[@class='reply-tel']),
      'contact_name': normalize-space($r/*:p[@class='reply-name']),
      'subject': normalize-space($r/*:p[@class='reply-subject']),
      'preferred_contact_method': normalize-space($r/*:p[@class='reply-method']) }"/>
</xsl:template>
</xsl:stylesheet>
