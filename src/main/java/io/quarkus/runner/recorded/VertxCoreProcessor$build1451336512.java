/*
 * Startup task that configures Vert.x. It reads the quarkus.vertx and quarkus.thread-pool mappings
 * from the installed configuration and takes the shutdown context and the executor from the
 * StartupContext. It then stores what VertxCoreRecorder.configureVertx returns under "proxykey42",
 * where tasks run later can fetch it. It therefore has to run after the runtime configuration is
 * installed and after the executor has been put under "proxykey37".
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1451336512 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        // Both casts need the installed Config to be a SmallRyeConfig, otherwise a
        // ClassCastException ends the start.
        VertxConfiguration vertxMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        ThreadPoolConfig threadPoolMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // No customizers are added, so the recorder gets an empty list.
        List customizers = new ArrayList();
        Object executor = context.getValue("proxykey37");
        context.putValue("proxykey42", recorder.configureVertx(vertxMapping, threadPoolMapping, launchMode, (ShutdownContext) shutdownContext, customizers, (ExecutorService) executor));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
