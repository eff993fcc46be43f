/*
 * All tests share one started application through a static field. With OrderAnnotation, methods
 * without @Order get a default order below Integer.MAX_VALUE, so the test that stops the
 * application always runs last. The other tests can therefore rely on the container, Vert.x and
 * Mutiny still running.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationControl;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.vertx.core.Context;
import io.vertx.core.Vertx;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Starts ApplicationImpl in this JVM and checks what its start sets going; the last test stops it
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    static Application application;

    @BeforeAll
    static void start() {
        // Set before start so the runtime configuration built during start picks it up. The value
        // 7 is what the first test expects back.
        System.setProperty("quarkus.thread-pool.max-threads", "7");
        // Creating the first instance triggers the static initializer, which installs the
        // static-init config and runs the first task group.
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @Test
    void systemPropertyReachesTheThreadPoolMapping() {
        SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
        assertEquals(7, config.getConfigMapping(ThreadPoolConfig.class).maxThreads().getAsInt());
    }

    @Test
    void mutinyRunsOnTheWorkerPoolInTheCallersVertxContext() throws Exception {
        CompletableFuture<String> worker = new CompletableFuture<>();
        // Runs the lambda on a Vert.x context, so the executor call inside is made from that
        // context.
        VertxEventBusConsumerRecorder.getVertx().runOnContext(v -> {
            Context caller = Vertx.currentContext();
            Infrastructure.getDefaultExecutor().execute(() -> worker.complete(Thread.currentThread().getName()
                    + " vertx-worker=" + Context.isOnWorkerThread() + " same-context=" + (Vertx.currentContext() == caller)));
        });
        String thread = worker.get(10, TimeUnit.SECONDS);
        // Expects a name such as executor-thread-1, and both flags must be true, for example
        // "executor-thread-3 vertx-worker=true same-context=true".
        assertTrue(thread.matches("executor-thread-\\d+ vertx-worker=true same-context=true"), thread);
    }

    @Test
    void vertxEventLoopForbidsBlocking() throws Exception {
        CompletableFuture<Boolean> blockingAllowed = new CompletableFuture<>();
        VertxEventBusConsumerRecorder.getVertx()
                .runOnContext(v -> blockingAllowed.complete(BlockingOperationControl.isBlockingAllowed()));
        assertFalse(blockingAllowed.get(10, TimeUnit.SECONDS));
        // The JUnit thread is not an event loop, so blocking is allowed here.
        assertTrue(BlockingOperationControl.isBlockingAllowed());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void cdiContainerRunsUntilTheStop() {
        ArcContainer container = Arc.container();
        assertTrue(container.isRunning());
        application.stop();
        assertFalse(container.isRunning());
    }
}
