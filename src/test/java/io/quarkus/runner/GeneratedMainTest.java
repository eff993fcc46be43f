/*
 * Launches the program as a separate java process using this JVM's executable and class path, with
 * any -D properties and then the main class name. Standard output and standard error go to files.
 * Each run waits until the error file contains "started in", the process exits, or 60 seconds
 * pass, and then returns the exit code and both outputs. One default run is made before the tests
 * and shared by them, and tests that need a property or a config file start their own run.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs GeneratedMain in a JVM of its own, the way a user starts the program, and reads what it prints
class GeneratedMainTest {
    /**
     * One line of the startup banner. Its presence in error output shows the banner was printed.
     */
    static final String BANNER_LINE = " --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/";
    /**
     * Text found in error output only when debug lines are logged. The default run must not
     * contain it.
     */
    static final String DEBUG_LINE = " DEBUG [";

    /**
     * One directory for the whole class. createTempFile gives every run uniquely named out and err
     * files, so runs sharing it don't overwrite each other.
     */
    @TempDir
    static Path workDir;
    static Run defaultRun;

    record Run(int exitCode, String out, String err) {
    }

    // Starts the program in dir, stops it with SIGTERM once it has started, unless it has ended by itself first
    static Run run(Path dir, String... properties) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        // The properties go before the class name so java takes them as JVM options rather than
        // program arguments.
        command.addAll(List.of(properties));
        command.add(GeneratedMain.class.getName());
        Path out = Files.createTempFile(dir, "out", ".txt");
        Path err = Files.createTempFile(dir, "err", ".txt");
        // The working directory is dir, which is how the config/application.properties written by
        // the last test gets read.
        Process process = new ProcessBuilder(command).directory(dir.toFile())
                .redirectOutput(out.toFile()).redirectError(err.toFile()).start();
        try {
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
            // Polls every 50 ms by rereading the whole error file, and stops early when the
            // process ends by itself, as on a config error.
            while (process.isAlive() && !Files.readString(err).contains("started in") && System.nanoTime() < end) {
                Thread.sleep(50);
            }
            process.destroy();
            // The stop is given 30 seconds. If it takes longer the assertion fails, and the
            // finally block kills the process.
            assertTrue(process.waitFor(30, TimeUnit.SECONDS), "the program did not end");
            return new Run(process.exitValue(), Files.readString(out), Files.readString(err));
        } finally {
            // Runs on every path, so a process still alive after a failed assertion or an
            // exception is killed.
            process.destroyForcibly();
        }
    }

    @BeforeAll
    static void runWithDefaults() throws Exception {
        defaultRun = run(workDir);
    }

    @Test
    void startsAndStopsOnSigterm() {
        assertTrue(defaultRun.err().contains(
                "quarkus-mcp-stdio-sse-proxy 1.1.1 on JVM (powered by Quarkus 3.20.1) started in"), defaultRun.err());
        assertTrue(defaultRun.err().contains("quarkus-mcp-stdio-sse-proxy stopped in"), defaultRun.err());
        // Nothing goes to standard output, because the banner and the log lines are written to
        // standard error.
        assertEquals("", defaultRun.out());
        // 143 is 128 + 15, the exit status of a JVM ended by SIGTERM after a normal start.
        assertEquals(143, defaultRun.exitCode());
    }

    @Test
    void bannerIsShownUnlessDisabled() throws Exception {
        assertTrue(defaultRun.err().contains(BANNER_LINE), defaultRun.err());
        // A separate process with the banner turned off. It must still start.
        Run run = run(workDir, "-Dquarkus.banner.enabled=false");
        assertTrue(run.err().contains("started in"), run.err());
        assertFalse(run.err().contains(BANNER_LINE), run.err());
    }

    @Test
    void logLevelDebugShowsDebugLines() throws Exception {
        assertFalse(defaultRun.err().contains(DEBUG_LINE), defaultRun.err());
        Run run = run(workDir, "-Dquarkus.log.level=DEBUG");
        assertTrue(run.err().contains(DEBUG_LINE), run.err());
    }

    @Test
    void invalidValueInConfigFileEndsTheStart(@TempDir Path dir) throws Exception {
        Files.createDirectory(dir.resolve("config"));
        // A non-numeric value for an integer property. The program must end with exit code 1, name
        // the property, and never report a start.
        Files.writeString(dir.resolve("config/application.properties"), "quarkus.thread-pool.max-threads=lots\n");
        Run run = run(dir);
        assertEquals(1, run.exitCode());
        assertTrue(run.err().contains("quarkus.thread-pool.max-threads"), run.err());
        assertFalse(run.err().contains("started in"), run.err());
    }
}
