/*
 * Turns a page into a model object by running it through an XSLT stylesheet chosen by the subclass
 * and reading the JSON that the stylesheet writes with Gson. Compiled transformers are shared
 * through one static pool per stylesheet name. parse takes a transformer from the pool, or
 * compiles a new one through a single, lazily built Saxon factory with four extension functions,
 * and in every case hands it back to the pool. Parameters set with setParams apply to each
 * transform. Any failure is logged in debug builds, reported to analytics and turned into a null
 * result.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.core.parser.extra.XslSchemasHashMap;
import com.elsanix.library.model.parser.TransformersPool;
import com.elsanix.library.net.sax.SAXParserEx;
import com.elsanix.library.net.xsltf.XSLTRegExpMatch;
import com.elsanix.library.net.xsltf.XSLTRegExpReplace;
import com.elsanix.library.net.xsltf.XSLTRegExpTest;
import com.elsanix.library.net.xsltf.XSLTStringsReplace;
import com.google.gson.Gson;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.TransformerFactoryImpl;

/**
 * Runs the page (read by NekoHTML) through the parser's stylesheet, which writes JSON, and reads
 * that JSON with Gson into the model class. The stylesheet is taken from the app's schemas folder,
 * or from the bundled assets when it has not been copied there; compiled transformers are pooled
 * per stylesheet name.
 */
public abstract class BaseParser<T> implements Parser<T> {
    private static final String TAG = BaseParser.class.getSimpleName();
    private static final String SCHEMAS = "schemas";

    /**
     * Keyed by stylesheet name and shared by every parser instance, so all parsers that use the
     * same stylesheet share one pool.
     */
    private static final XslSchemasHashMap POOLS = new XslSchemasHashMap();
    private static final Gson GSON = new Gson();
    /**
     * This is built on first use inside newTransformer and then kept for the life of the process.
     */
    private static TransformerFactoryImpl factory;

    /**
     * This is per instance and not copied; the same map is applied to every later parse until it
     * is replaced.
     */
    private Map params;

    public abstract String xsltFileName();

    @Override
    public void setParams(Map params) {
        this.params = params;
    }

    @Override
    public T parse(String html, Source source, Class<T> clazz) {
        String name = xsltFileName();
        TransformersPool pool;
        // Lookup and insert happen under one lock, so two threads that ask for a new stylesheet
        // name at the same time create only one pool.
        synchronized (POOLS) {
            pool = POOLS.get(name);
            if (pool == null) {
                pool = new TransformersPool(name);
                POOLS.put(name, pool);
            }
        }
        Transformer transformer = pool.obtain();
        try {
            // When the pool has no transformer to give, a fresh one is compiled here.
            if (transformer == null) {
                transformer = newTransformer(name);
            }
            // A SAXSource with no reader gets a SAXParserEx, so the page is read by that parser
            // rather than by one the transformer would pick.
            if (source instanceof SAXSource && ((SAXSource) source).getXMLReader() == null) {
                ((SAXSource) source).setXMLReader(new SAXParserEx());
            }
            // This is cleared first because a pooled transformer still holds the parameters of its
            // previous parse. Without it, a key that is absent this time would keep its old value.
            transformer.clearParameters();
            if (params != null) {
                for (Object entry : params.entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    transformer.setParameter(String.valueOf(e.getKey()), e.getValue());
                }
            }
            StringWriter out = new StringWriter();
            transformer.transform(source, new StreamResult(out));
            // If the output is not valid JSON for clazz, Gson throws and control goes to the catch
            // below, which returns null.
            return GSON.fromJson(out.toString(), clazz);
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, name, e);
            }
            // The report uses the url parameter when it is set, otherwise the stylesheet name. For
            // example, params without a url on AdParser report "ad_2.0.xsl".
            String url = params != null && params.get("url") != null ? String.valueOf(params.get("url")) : name;
            AllAnalyticsServices.getInstance().xslForHtmlFailed(url, html);
            return null;
        } finally {
            // This runs on success and on failure, so the transformer goes back to the pool either
            // way, even if it is null because compiling failed.
            pool.recycle(transformer);
        }
    }

    /**
     * Synchronized on the class, so the shared factory is built only once and its extension
     * functions are registered only once.
     */
    private static synchronized Transformer newTransformer(String name) throws Exception {
        if (factory == null) {
            factory = new TransformerFactoryImpl();
            factory.getConfiguration().registerExtensionFunction(new XSLTRegExpMatch());
            factory.getConfiguration().registerExtensionFunction(new XSLTRegExpReplace());
            factory.getConfiguration().registerExtensionFunction(new XSLTRegExpTest());
            factory.getConfiguration().registerExtensionFunction(new XSLTStringsReplace());
        }
        // A file in the app directory's schemas folder takes precedence over the bundled asset.
        // For example, <appDir>/schemas/ad_2.0.xsl is used if it exists; otherwise the asset
        // schemas/ad_2.0.xsl is used.
        File file = new File(FileManager.getInstance().getAppDirectory() + File.separator + SCHEMAS, name);
        Source xsl = file.exists() ? new StreamSource(file)
                : new StreamSource(CraigslistApplication_.getInstance().getAssets().open(SCHEMAS + "/" + name), SCHEMAS + "/" + name);
        return factory.newTransformer(xsl);
    }
}
