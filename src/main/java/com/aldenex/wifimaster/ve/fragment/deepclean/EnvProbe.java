/*
 * Collects static, argument-free helpers that each make one or a few standard Java library calls
 * and discard every result. The class has no fields, so the calls share no state and can run in
 * any order. Most of them only read the console, thread stacks, environment, properties or locale.
 * printRandomUuid writes a fixed string to standard output, and clearTestProperty removes the
 * "abc" system property. DeepCleanFragment calls checkConsole from its deleted-path observer, and
 * ResidueDetailFragment_ViewBinding calls checkSystemResource on a repeated unbind.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import java.util.Objects;
import java.util.UUID;
import java.util.Locale;
import jdk.net.Sockets;

/**
 * Environment inspection probes.
 */
public class EnvProbe {

    public static void printRandomUuid() {
        System.console();
        // The line printed is this literal string, not the UUID generated on the next line, which
        // is discarded.
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.randomUUID();
        Thread.getAllStackTraces();
    }

    public static void clearTestProperty() {
        System.clearProperty("abc");
    }

    public static void checkConsole() {
        // System.console() returns null when the JVM has no interactive console, and the result is
        // ignored in either case.
        System.console();
    }

    public static void dumpThreadStacks() {
        Thread.getAllStackTraces();
        Compiler.command(new Object());
    }

    public static void currentThreadInfo() {
        Thread.currentThread();
        Thread.getAllStackTraces();
    }

    public static void checkSystemResource() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkHooks() {
        Objects.toString("checkHooks");
    }

    public static void checkProxy() {
        Objects.hashCode("checkProxy");
    }

    public static void checkVpn() {
        Thread.currentThread();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void findInternal() {
        Objects.toString("findInternal");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void nameUuidNoop() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeEnvironment() {
        // System.getenv returns null for an unset variable. This method and the other getenv
        // helpers ignore the value.
        System.getenv("abc");
    }

    public static void read() {
        System.getProperties();
    }

    public static void readEnvFlags() {
        System.getenv("abc");
    }

    public static void readEnvLocale() {
        Locale.getDefault(); System.getenv("abc");
    }

    public static void readEnvPath() {
        System.getenv("abc");
    }

    public static void readSocketId() {
        Sockets.supportedOptions(null);
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
