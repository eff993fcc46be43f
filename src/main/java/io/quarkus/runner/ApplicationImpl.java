/*
 * Runs the application's two start phases over one shared StartupContext. Class initialization
 * installs the static-init configuration, creates the context and runs the first group of startup
 * tasks, which store their results in it. doStart then installs the runtime configuration, gives
 * the context the command-line arguments and runs the remaining tasks, which can read what earlier
 * tasks stored. doStop closes that same context. The name and version lookups go through
 * ConfigProvider, so they see whichever configuration was installed last.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runner.recorded.ArcProcessor$initializeContainer1770303700;
import io.quarkus.runner.recorded.BannerProcessor$recordBanner921118789;
import io.quarkus.runner.recorded.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.runner.recorded.LoggingResourceProcessor$setupLoggingRuntimeInit1041640541;
import io.quarkus.runner.recorded.MutinyProcessor$runtimeInit866247078;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runner.recorded.VertxCoreProcessor$build1451336512;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxContextHandlers780169010;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.runner.recorded.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.runner.recorded.VertxProcessor$build1689596782;
import io.quarkus.runner.recorded.VertxProcessor$currentContextFactory166049300;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSourceBuilder;
import io.quarkus.runtime.generated.RunTimeConfigCustomizer;
import io.quarkus.runtime.generated.StaticInitConfigCustomizer;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import org.eclipse.microprofile.config.ConfigProvider;

public class ApplicationImpl extends Application {
    /**
     * Static so the static initializer can fill it before any instance exists. doStart and doStop
     * both read it, and class initialization always completes before the constructor runs.
     */
    public static StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        installConfig(false, new StaticInitConfigCustomizer());
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        // The order matters wherever a task reads a value that an earlier one stored. This first
        // task puts its factory into the context under "proxykey22".
        new VertxProcessor$currentContextFactory166049300().deploy(context);
        new ArcProcessor$initializeContainer1770303700().deploy(context);
        new VertxCoreProcessor$createVertxContextHandlers780169010().deploy(context);
        new VertxCoreProcessor$createVertxThreadFactory1036986175().deploy(context);
        new VertxCoreProcessor$ioThreadDetector1463825589().deploy(context);
        new BlockingOperationControlBuildStep$blockingOP558072755().deploy(context);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected final void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // The arguments are set before any runtime task runs, so those tasks can read them from
        // the context.
        context.setCommandLineArguments(args);
        // Replaces the static-init configuration. From here ConfigProvider returns the runtime
        // one, which the tasks below and configValue read.
        installConfig(true, new RunTimeConfigCustomizer());
        new BannerProcessor$recordBanner921118789().deploy(context);
        new LoggingResourceProcessor$setupLoggingRuntimeInit1041640541().deploy(context);
        new ThreadPoolSetup$createExecutor2117483448().deploy(context);
        new VertxCoreProcessor$build1451336512().deploy(context);
        new MutinyProcessor$runtimeInit866247078().deploy(context);
        new VertxProcessor$build1689596782().deploy(context);
        // This runs only after every runtime task has returned. The version is looked up in config
        // and is null when quarkus.application.version is unset.
        Timing.printStartupTime(getName(), configValue("quarkus.application.version"), "3.20.1", "cdi, picocli, vertx",
                ConfigUtils.getProfiles(), false, false);
    }

    @Override
    protected final void doStop() {
        // Closes the context that tasks of both phases used. The test shows that the CDI container
        // stops running after this.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Read on each call, so the result follows whichever configuration is installed at that
        // moment.
        return configValue("quarkus.application.name");
    }

    // Builds the configuration of one phase, with its customizer and the build time fixed values, and installs it
    private static void installConfig(boolean runTime, SmallRyeConfigBuilderCustomizer customizer) {
        SmallRyeConfigBuilder builder = ConfigUtils.configBuilder(runTime, LaunchMode.NORMAL);
        customizer.configBuilder(builder);
        new BuildTimeRunTimeFixedConfigSourceBuilder().configBuilder(builder);
        QuarkusConfigFactory.setConfig(builder.build());
    }

    private static String configValue(String name) {
        // Returns null instead of throwing when the property is absent.
        return ConfigProvider.getConfig().getOptionalValue(name, String.class).orElse(null);
    }
}
