package com.torneno.gwt.ui;

import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.talsatra.uri.UriTemplateProviderBuilder;
import com.talsatra.uri.UriTemplateProviderBuilderImpl;
import com.torneno.gwt.ui.beans.TimeBoundaries;
import com.torneno.gwt.utils.CorsRequestBuilder;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.type.CachingExtendedDataTypeProvider;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.json.net.CustomHttpHeaders;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.MoreObjects;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.TimeZone;

/**
 * In-browser system configuration data that has been provided by the server.
 */
public abstract class GWTSystem
{
    /**
     * Server time minus client time, in milliseconds; zero until setServerTime is called.
     */
    private long offset;
    private TimeBoundaries timeBoundaries;
    private TimeZone timeZone;
    private String context;
    private ExtendedDataTypeProvider datatypeProvider;
    private boolean isFormattedTextEnabled;
    private UriTemplateProvider uriTemplateProvider;
    private String hostPrefix;

    /** @return an instance */
    public static GWTSystem get()
    {
        return GWTSystemImpl.INSTANCE;
    }

    /**
     * Allows you to set the system's understanding of server time.
     * @param serverTime the server time in milliseconds that should serve as the system's notion of the server time.
     */
    public void setServerTime(long serverTime)
    {
        // Example: server at 1000 and client at 900 gives an offset of 100, so currentTimeMillis
        // adds 100 to the client clock.
        offset = serverTime - System.currentTimeMillis();
    }

    /**
     * @return current server time in milliseconds
     */
    public long currentTimeMillis()
    {
        return System.currentTimeMillis() + offset;
    }

    /**
     * @return the timeBoundaries
     */
    public TimeBoundaries getTimeBoundaries()
    {
        return timeBoundaries;
    }

    /**
     * Sets the time boundaries
     *
     * @param boundaries the boundaries to set
     */
    public void setTimeBoundaries(TimeBoundaries boundaries)
    {
        this.timeBoundaries = boundaries;
    }

    /**
     * @return Gets the root context for building URLs (root context and http/https and host only)
     */
    public String getRootContext()
    {
        // The getHostPrefix() return a String that looks like this "http://localhost:8080/" we want to get rid of the last "/"
        // Since we need a String that looks like: "http://localhost:8080"
        return StringUtils.chop(getHostPrefix());
    }

    /** Sets the root context */
    public void setRootContext(String context)
    {
        // Stored but read only by toString; getRootContext derives its value from the host prefix.
        this.context = context;
    }

    public TimeZone getTimeZone()
    {
        return timeZone;
    }

    public void setTimeZone(TimeZone tz)
    {
        timeZone = tz;
    }

    public void initDatatypeProvider(Datatype[] datatypes)
    {
        // Replaces any earlier provider, including one set for testing.
        this.datatypeProvider = new CachingExtendedDataTypeProvider(datatypes);
    }

    public ExtendedDataTypeProvider getDatatypeProvider()
    {
        return datatypeProvider;
    }

    /**
     * Sets the datatype provider, for unit testing.
     */
    @VisibleForTesting
    public void setDatatypeProvider(ExtendedDataTypeProvider datatypeProvider)
    {
        this.datatypeProvider = datatypeProvider;
    }

    public void updateUriTemplatesLinks(UriTemplateProvider provider)
    {
        // Builds a new provider from the current templates plus the given ones; the field is
        // replaced rather than changed in place.
        final UriTemplateProviderBuilder uriTemplateProviderBuilder = new UriTemplateProviderBuilderImpl();
        uriTemplateProviderBuilder.hostPrefix(getHostPrefix());
        uriTemplateProviderBuilder.addUriTemplates(getUriTemplateProvider());
        uriTemplateProviderBuilder.addUriTemplates(provider);
        this.uriTemplateProvider = uriTemplateProviderBuilder.build();
    }

    public void updateUriTemplateLinks(CustomHttpHeaders.UriTemplateLinks uriTemplatelinks)
    {
        final UriTemplateProviderBuilder uriTemplateProviderBuilder = new UriTemplateProviderBuilderImpl();
        uriTemplateProviderBuilder.hostPrefix(getHostPrefix());
        uriTemplateProviderBuilder.addUriTemplates(getUriTemplateProvider());
        uriTemplateProviderBuilder.addUriTemplates(uriTemplatelinks.getUriTemplates());
        this.uriTemplateProvider = uriTemplateProviderBuilder.build();
    }

    /**
     * For testing purposes only
     * @param key  the {@link UriTemplateKey}
     * @param template the {@link UriTemplate} link for the given uriTemplatekey
     */
    @VisibleForTesting
    public void addUriTemplateLink(UriTemplateKey key, UriTemplate template)
    {
        final UriTemplateProviderBuilder uriTemplateProviderBuilder = new UriTemplateProviderBuilderImpl();
        uriTemplateProviderBuilder.hostPrefix(getHostPrefix());
        uriTemplateProviderBuilder.addUriTemplates(getUriTemplateProvider());
        uriTemplateProviderBuilder.addUriTemplate(key, template);
        this.uriTemplateProvider = uriTemplateProviderBuilder.build();
    }

    /**
     * Built lazily, because the host prefix may not be available until needed.
     */
    public UriTemplateProvider getUriTemplateProvider()
    {
        if (uriTemplateProvider == null) {
            uriTemplateProvider = new UriTemplateProviderBuilderImpl().hostPrefix(getHostPrefix()).build();
        }

        return uriTemplateProvider;
    }

    /**
     * Cached after the first successful lookup; setHostPrefix overrides it.
     */
    public String getHostPrefix() {
        if (hostPrefix == null) {
            try {
                this.hostPrefix = CorsRequestBuilder.getHostPrefix(true);
            } catch (Throwable e) {
                // In compiled script the original failure is rethrown; elsewhere the host cannot
                // be computed, so a message asks for setHostPrefix.
                if (GWT.isScript()) {
                    throw e;
                }
                throw new IllegalArgumentException(
                    "You are running the program in byte code. GWT cannot calculate the host prefix. " +
                        "You must manually set it using setHostPrefix() if your code uses " +
                        "UriTemplateProvider.getRelativeUriTemplate()"
                );
            }

        }
        return hostPrefix;
    }

    public void setHostPrefix(String hostPrefix) {
        this.hostPrefix = hostPrefix;
    }

    public boolean isFormattedTextEnabled() {
        return isFormattedTextEnabled;
    }

    public void setFormattedTextEnabled(boolean enabled) {
        isFormattedTextEnabled = enabled;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("offset", offset)
            .add("timeBoundaries", timeBoundaries)
            .add("timeZone", timeZone)
            .add("context", context)
            .add("datatypeProvider", datatypeProvider)
            .add("isFormattedTextEnabled", isFormattedTextEnabled)
            .toString();
    }
}
