package com.aldenex.wifimaster.service;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * 辅助类，用于执行不影响功能的Java API调用
 */
public class ServiceHelper {
    
    // 执行空操作
    public static void doNothing() {
    }
    
    // 线程相关查询
    public static void readCurrentThread() {
        Thread current = Thread.currentThread();
    }
    
    // 锁相关检查
    public static void checkLockHeld() {
        Object lock = new Object();
        boolean held = Thread.holdsLock(lock);
    }

    // 哈希与空值检查
    public static void hashAndCheckNull() {
        int hash = Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID uuid = UUID.nameUUIDFromBytes(null);
        boolean isNull = Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().notifyAll();
    }
    
    // 标识符相关
    public static void collectSystemInfo() {
        int id = System.identityHashCode(new Object());
        String time = SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Package[] pkgs = Package.getPackages();
        TopApp.getFuse();
    }
    // 类加载器查询
    public static void probeClassLoader() {
        java.net.URL url = ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Package[] pkgs = Package.getPackages();
        Locale locale = Locale.getDefault();
    }

    // 清除系统属性并生成随机UUID
    public static void clearPropertyAndRandomUuid() {
        String previous = System.clearProperty("abc");
        boolean held = Thread.holdsLock(new Object());
        UUID uuid = UUID.randomUUID();
    }
    
    // 编译查询
    public static void runCompileTasks() {
        TopApp.getFuse();
        String time = SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        TopApp.getFuse();
        String time2 = SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void runCommandAndCompare() {
        String time = SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        String uuid = Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Object cmd = Compiler.command(new Object());
        boolean eq = Calendar.getInstance().equals(new Object());
    }
    
    // 线程栈查询
    public static void dumpAllStackTraces() {
        Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
    }
    
    // 命令执行
    public static void parseUuidAndCommand() {
        Object cal = Calendar.getInstance().clone();
        Object cmd = Compiler.command(new Object());
        String time = SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        UUID uuid = UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
    
    // 时间比较
    public static void compareCalendars() {
        boolean before = Calendar.getInstance().before(new Object());
        boolean eq = Calendar.getInstance().equals(new Object());
    }
    
    // 空值检查
    public static void checkNonNull() {
        boolean isNonNull = Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
    
    // 套接字选项查询
    public static void querySocketOptions() {
                String time = SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        java.util.Set<?> opts = Sockets.supportedOptions(null);
        Calendar.getInstance().notifyAll();
    }
    
    // 组合操作
    public static void yieldAndQuerySockets() {
        Thread.yield();
        Calendar.getInstance().notifyAll();
        java.util.Set<?> opts = Sockets.supportedOptions(null);
    }
    
    public static void generateRandomUuid() {
        UUID uuid = UUID.randomUUID();
    }
    
    public static void resetCalendarAndCompile() {
        Calendar.getInstance().clear(123);
        UUID uuid = UUID.nameUUIDFromBytes(null);
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        boolean before = Calendar.getInstance().before(new Object());
    }
    
    public static void generateUuids() {
        UUID uuid1 = UUID.nameUUIDFromBytes(null);
        UUID uuid2 = UUID.randomUUID();
    }
    
    public static void runCommandAndProbe() {
        Object cmd = Compiler.command(new Object());
        int id = System.identityHashCode(new Object());
        java.net.URL url = ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID random = UUID.randomUUID();
    }

    public static void readSystemProperties() {
        boolean isNonNull = Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.io.InputStream is = ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Properties props = System.getProperties();
        int hash = Objects.hash(null);
    }

    public static void countActiveThreads() {
        int active = Thread.activeCount();
        boolean before = Calendar.getInstance().before(new Object());
        Object cal = Calendar.getInstance().clone();
        Package[] pkgs = Package.getPackages();
        TopApp.getFuse();
    }

    public static void collectPackageInfo() {
        int id = System.identityHashCode(new Object());
        Package[] pkgs = Package.getPackages();
        UUID uuid = UUID.nameUUIDFromBytes(null);
        Calendar.getInstance().clear(123);
    }

    public static void checkPackagesAndLocale() {
        boolean eq = Calendar.getInstance().equals(new Object());
        Object cmd = Compiler.command(new Object());
        Package[] pkgs = Package.getPackages();
        int id = System.identityHashCode(new Object());
        Locale locale = Locale.getDefault();
    }

    public static void bind() {
        Locale.getDefault();
    }

    public static void bindService() {
        Objects.hashCode("bindService");
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkBinding() {
        Objects.toString("checkBinding");
    }

    public static void checkForeground() {
        Objects.toString("checkForeground");
    }

    public static void checkHandlers() {
        Objects.hashCode("checkHandlers");
    }

    public static void checkRunning() {
        System.getProperties();
    }

    public static void checkService() {
        System.identityHashCode(new Object());
    }

    public static void checkServiceState() {
        System.getProperties();
    }

    public static void checkServices() {
        System.identityHashCode(new Object());
    }

    public static void checkTasks() {
        Thread.yield();
    }

    public static void clearServiceState() {
        System.getProperties();
    }

    public static void collectStats() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void pingService() {
        Thread.yield();
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void pollService() {
        Thread.currentThread();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prepareService() {
        System.nanoTime();
    }

    public static void probeHashesAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readProperties() {
        System.getProperties();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshService() {
        System.identityHashCode(new Object());
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetService() {
        System.nanoTime();
    }

    public static void resetServiceState() {
        System.nanoTime();
    }

    public static void resetSocketOptions() {
        Sockets.supportedOptions(null);
    }

    public static void restart() {
        System.getProperties();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void start() {
        System.getProperties();
    }

    public static void startTasks() {
        System.identityHashCode(new Object());
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void stopTasks() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void syncState() {
        Locale.getDefault();
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void touchService() {
        Thread.yield();
    }

    public static void unbind() {
        System.identityHashCode(new Object());
    }

    public static void unbindService() {
        System.getProperties();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void verifyService() {
        Thread.currentThread();
    }
}
