package com.aldenex.wifimaster;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * Stateless static methods. Every value they compute is discarded, so a call matters only for what
 * the called library method does itself.
 */
public class DeviceProbe {
   public static void parseUuidAndClearCalendar() {
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Calendar.getInstance().before(new Object());
      UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Calendar.getInstance().clear(123);
   }

   public static void consoleAndCalendarBefore() {
      System.console();
      System.console();
      Calendar.getInstance().before(new Object());
   }

   /**
    * Thread.getAllStackTraces() snapshots every live thread; saveCrashInfo calls this method twice
    * when FeatureFlags.enabled is set.
    */
   public static void formatNowAndStackTraces() {
      Objects.hash(null);
      SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
      System.getenv("abc");
      Thread.getAllStackTraces();
   }

   public static void notifyCalendarAndCompiler() {
      Calendar.getInstance().notifyAll();
      Compiler.disable();
      Thread.yield();
      UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Compiler.command(new Object());
   }

   /**
    * Objects.hashCode and Objects.nonNull only compute a value, so this method has no observable
    * effect.
    */
   public static void hashMarker() {
      Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void packagesAndConsole() {
      Package.getPackages();
      System.console();
   }

   public static void compilerCommand() {
      Compiler.command(new Object());
   }

   public static void disableTopAppWarning() {
      TopApp.disableHiddenWarningShow();
      Thread.getAllStackTraces();
      TopApp.getFuse();
   }

   public static void compileAndLoadResource() {
      System.getProperties();
      Calendar.getInstance().clear(123);
      Thread.yield();
      Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void parseMarkerDate() {
      Thread.yield();
      Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Calendar.getInstance().before(new Object());
      Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void notifyCalendar() {
      Calendar.getInstance().notifyAll();
   }

   /**
    * Objects.toString only returns a string, which is dropped here.
    */
   public static void markerToString() {
      Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void wakeCalendar() {
      Calendar.getInstance().notifyAll();
   }

   public static void inspectPackages() {
      Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      System.identityHashCode(new Object());
      Package.getPackages();
      Package.getPackage("abc");
   }

   public static void cloneCalendarWithLocale() {
      Locale.getDefault();
      Calendar.getInstance().clone();
      Compiler.command(new Object());
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Calendar.getInstance().before(new Object());
   }

   public static void disableCompiler() {
      Compiler.disable();
   }

   public static void readPropertiesAndCompile() {
      System.getProperties();
      ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      System.console();
   }

   public static void socketOptionsAndCalendar() {
      ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Sockets.supportedOptions(null);
      Calendar.getInstance().before(new Object());
      Calendar.getInstance().clear(123);
   }

   public static void currentThreadAndPackages() {
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Thread.currentThread();
      Compiler.disable();
      Package.getPackages();
   }

   public static void openMarkerResource() {
      Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   /**
    * The one method here with visible output: a line on standard output.
    */
   public static void printMarker() {
      Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void cloneCalendarAndLocale() {
      Calendar.getInstance().clone();
      System.getenv("abc");
      Locale.getDefault();
   }

   /**
    * Thread.activeCount() is an estimate of live threads in the current group.
    */
   public static void countActiveThreads() {
      Thread.activeCount();
      ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }

   public static void listPackages() {
      Package.getPackages();
   }

   public static void compareCalendarAndPackage() {
      Calendar.getInstance().equals(new Object());
      Compiler.disable();
      System.identityHashCode(new Object());
      Package.getPackage("abc");
   }

   public static void compareCalendarAndResource() {
      Calendar.getInstance().equals(new Object());
      Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
      ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
   }
}
