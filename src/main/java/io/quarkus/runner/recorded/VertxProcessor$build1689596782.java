/*
 * Configures the Vert.x event bus and then starts Vert.x. deploy_0 reads the supplier under
 * proxykey42 and the shutdown context and passes them to configureVertx with empty consumer, codec
 * and selector collections and NORMAL launch mode. It then calls forceStart on the same supplier
 * and stores the result under proxykey55.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build1689596782 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        List messageConsumerConfigurations = new ArrayList();
        Map codecByClass = new HashMap();
        List selectorTypes = new ArrayList();
        Object supplier = context.getValue("proxykey42");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // Both calls share one supplier object, and configureVertx runs before forceStart. No
        // consumer configurations, codecs or selector types are passed, because all three
        // collections are empty.
        recorder.configureVertx((Supplier) supplier, messageConsumerConfigurations, launchMode, (ShutdownContext) shutdownContext, codecByClass, selectorTypes);
        context.putValue("proxykey55", recorder.forceStart((Supplier) supplier));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
