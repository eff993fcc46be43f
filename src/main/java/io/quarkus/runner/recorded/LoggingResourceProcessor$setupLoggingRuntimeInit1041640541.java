/*
 * Sets up logging at runtime init. deploy_0 builds a LoggingSetupRecorder around the
 * quarkus.console mapping and reads runtime and build-time log mappings. It passes these to
 * initializeLogging with empty component, level, handler and formatter collections, the banner
 * supplier from proxykey35 and NORMAL launch mode. The result is stored under proxykey46. The
 * banner task must run before this one so that proxykey35 is set.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1041640541 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        Object consoleMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console");
        RuntimeValue consoleConfig = new RuntimeValue<>(consoleMapping);
        LoggingSetupRecorder recorder = new LoggingSetupRecorder(consoleConfig);
        LogRuntimeConfig runtimeMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogRuntimeConfig.class, "quarkus.log");
        // Two mapping types are read under the same quarkus.log prefix, one for runtime and one
        // for build-time values.
        LogBuildTimeConfig buildTimeMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        DiscoveredLogComponents components = new DiscoveredLogComponents();
        // Given an empty map, the components carry no name-to-filter entries.
        components.setNameToFilterClass(Collections.emptyMap());
        // The LinkedHashMap keeps insertion order, but it stays empty here, so no per-category
        // default minimum levels are passed.
        Map categoryDefaultMinLevels = new LinkedHashMap();
        // These handler and formatter lists are fresh and empty, so initializeLogging receives no
        // extra handlers or candidate formatters from this task.
        List additionalHandlers = new ArrayList();
        List additionalNamedHandlers = new ArrayList();
        List possibleConsoleFormatters = new ArrayList();
        List possibleFileFormatters = new ArrayList();
        List possibleSyslogFormatters = new ArrayList();
        List possibleSocketFormatters = new ArrayList();
        Object bannerSupplier = context.getValue("proxykey35");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // Arguments are positional: the false and null sit between the level map and the handler
        // lists, and the trailing true is the final flag. Several of the lists share the raw List
        // type, so reordering them would still compile but send each list to the wrong parameter.
        context.putValue("proxykey46", recorder.initializeLogging(runtimeMapping, buildTimeMapping, components, categoryDefaultMinLevels, false, null, additionalHandlers, additionalNamedHandlers, possibleConsoleFormatters, possibleFileFormatters, possibleSyslogFormatters, possibleSocketFormatters, (RuntimeValue) bannerSupplier, launchMode, true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
