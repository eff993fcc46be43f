/*
 * Starts the ArC container during startup. deploy records the step name on the context, and
 * deploy_0 reads the shutdown context and the value under key proxykey22. It passes them to
 * ArcRecorder.initContainer with false and stores the result under proxykey62. Any throwable from
 * that chain is rethrown unchanged through sneakyThrow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Names the running step on the context before any of the step's work begins.
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object runtimeValue = context.getValue("proxykey22");
            context.putValue("proxykey62", recorder.initContainer((ShutdownContext) shutdownContext, (RuntimeValue) runtimeValue, false));
        } catch (Throwable t) {
            // deploy_0 declares no checked exceptions, so this catch lets checked ones escape as
            // they are; the leading throw only ends the block, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a new empty array on each call, which deploy hands to deploy_0 as args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
