/*
 * Creates the Vert.x I/O thread detector and stores it under proxykey26 with no further setup. The
 * blocking-operation task wraps it in a list for BlockingOperationRecorder.control, so this task
 * must run before that one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        context.putValue("proxykey26", recorder.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
