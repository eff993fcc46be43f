/*
 * Builds one config source of fixed property values when the class loads, and adds that same
 * source to every SmallRye builder passed to configBuilder. The static block fills a map and wraps
 * it as a default-values source with the highest possible ordinal. It then wraps that source
 * again. configBuilder only hands over the shared instance.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    /**
     * Shared by every builder this class configures; it is assigned exactly once, by the static
     * block.
     */
    static final ConfigSource source;

    static {
        Map<String, String> map = new HashMap<String, String>();
        map.put("quarkus.analytics.timeout", "3000");
        map.put("quarkus.application.name", "quarkus-mcp-stdio-sse-proxy");
        map.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        map.put("quarkus.application.version", "1.1.1");
        map.put("quarkus.live-reload.connect-timeout", "30s");
        map.put("quarkus.live-reload.enabled", "true");
        map.put("quarkus.live-reload.instrumentation", "false");
        map.put("quarkus.live-reload.retry-interval", "2s");
        map.put("quarkus.live-reload.retry-max-attempts", "10");
        // Uses ${key:default} expansion, so en is used when user.language is unset, and the
        // country part may expand to nothing.
        map.put("quarkus.locales", "${user.language:en}-${user.country:}");
        map.put("quarkus.log.decorate-stacktraces", "true");
        map.put("quarkus.log.metrics.enabled", "false");
        map.put("quarkus.log.min-level", "DEBUG");
        map.put("quarkus.virtual-threads.enabled", "true");
        map.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        map.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        map.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // The ordinal is Integer.MAX_VALUE, so under MicroProfile Config ordering these values
        // take precedence for the same key over any source with a lower ordinal.
        DefaultValuesConfigSource defaultSource = new DefaultValuesConfigSource(map, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
        source = new DisableableConfigSource(defaultSource);
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        return builder.withSources(source);
    }
}
