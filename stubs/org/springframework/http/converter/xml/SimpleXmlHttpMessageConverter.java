// Stand-in for the Spring for Android's SimpleXmlHttpMessageConverter (not in spring-web 5): only the members this app calls.
package org.springframework.http.converter.xml;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;

import java.io.IOException;

/** Reads and writes objects as XML with Simple XML. */
public class SimpleXmlHttpMessageConverter extends AbstractHttpMessageConverter<Object> {
    private final Serializer serializer = new Persister();

    public SimpleXmlHttpMessageConverter() {
        super(MediaType.APPLICATION_XML, MediaType.TEXT_XML);
    }

    @Override
    protected boolean supports(Class<?> clazz) {
        return true;
    }

    @Override
    protected Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) throws IOException {
        try {
            return serializer.read(clazz, inputMessage.getBody());
        } catch (Exception e) {
            throw new HttpMessageNotReadableException("Could not read XML: " + e.getMessage(), e, inputMessage);
        }
    }

    @Override
    protected void writeInternal(Object o, HttpOutputMessage outputMessage) throws IOException {
        try {
            serializer.write(o, outputMessage.getBody());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
