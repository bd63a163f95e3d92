package com.aldenex.wifimaster;

import android.content.Context;
import android.os.Environment;

import app.FeatureFlags;
import app.SystemProbe;
import clean.ChannelCleaner;
import com.hopemobi.ak.Code888;
import com.hopenebula.status.PlatformProbes;
import com.aldenex.wifimaster.constant.EnvironmentChecks;
import com.aldenex.wifimaster.db.DatabaseProbes;
import com.aldenex.wifimaster.db.test.TestProbes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the stack trace of an uncaught exception to external storage, then hands it to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
   private Context context;
   /**
    * Whatever handler was the default when the constructor ran; it receives every crash after the
    * report is written.
    */
   private Thread.UncaughtExceptionHandler defaultHandler;
   private static final String TAG;
   private static final String crashDirPath;
   /**
    * Pattern used inside the file name, so the name carries no space or colons: crash_<yyyy-MM-dd_
    * HH-mm-ss>_<millis>.txt. One instance per handler.
    */
   private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

   static {
      String simpleName = CrashHandler.class.getSimpleName();
      // The blocks guarded by FeatureFlags.enabled run only when that flag is set, and none of
      // their results feed into the path, the file name or the report text.
      if (FeatureFlags.enabled) {
         PlatformProbes.probeLocale();
         EnvironmentChecks.checkLocale();
      }

      TAG = simpleName;
      StringBuilder dirBuilder = new StringBuilder();
      if (FeatureFlags.enabled) {
         Code888.method18();
         ChannelCleaner.scanCache();
         DatabaseProbes.queryCalendar();
      }

      File externalStorageDirectory = Environment.getExternalStorageDirectory();
      if (FeatureFlags.enabled) {
         SystemProbe.readCalendar();
      }

      String absolutePath = externalStorageDirectory.getAbsolutePath();
      if (FeatureFlags.enabled) {
         TestProbes.testCalendar();
      }

      dirBuilder.append(absolutePath);
      if (FeatureFlags.enabled) {
         ChannelCleaner.scanTemp();
         ChannelCleaner.scanLogs();
      }

      dirBuilder.append(File.separator);
      if (FeatureFlags.enabled) {
         Code888.method15();
         EnvironmentChecks.checkCompiler();
         Code888.method4();
         TestProbes.testLocale();
      }

      dirBuilder.append("AllWifiMaster");
      if (FeatureFlags.enabled) {
         ChannelCleaner.scanThumbnails();
      }

      String path = dirBuilder.toString();
      if (FeatureFlags.enabled) {
         PlatformProbes.probeStackTraces();
         EnvironmentChecks.checkConsole();
         DatabaseProbes.queryLocale();
         PlatformProbes.probeCompiler();
      }

      crashDirPath = path;
   }

   /**
    * Must run before init(), so the handler captured here is the previous one and not this object.
    */
   CrashHandler(Context context) {
      this.context = context;
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
   }

   /**
    * Replaces the process-wide default handler; until this is called, nothing in this class is
    * used.
    */
   public void init() {
      Thread.setDefaultUncaughtExceptionHandler(this);
      if (FeatureFlags.enabled) {
         SystemProbe.readLocale();
      }

   }

   @Override
   public void uncaughtException(Thread thread, Throwable ex) {
      // Cleared first so a second uncaught exception, from this or another thread, does not run
      // this handler again while it is still writing.
      Thread.setDefaultUncaughtExceptionHandler(null);
      if (FeatureFlags.enabled) {
         PlatformProbes.probeCalendar();
         PlatformProbes.probeConsole();
         EnvironmentChecks.checkCalendar();
         TestProbes.testCompiler();
      }

      // Written before delegating, because the previous handler may end the process.
      this.saveCrashInfo(ex);
      if (FeatureFlags.enabled) {
         SystemProbe.readCompiler();
         PlatformProbes.probeProperties();
         SystemProbe.readConsole();
         TestProbes.testConsole();
         EnvironmentChecks.checkStackTraces();
      }

      // Passes the same thread and throwable on, so the usual crash behaviour still follows the
      // report.
      this.defaultHandler.uncaughtException(thread, ex);
      if (FeatureFlags.enabled) {
         Code888.method9();
      }

   }

   /**
    * Builds the report in memory, then writes it to external storage. Only the steps inside the
    * try below are covered by its catch.
    */
   private void saveCrashInfo(Throwable ex) {
      StringBuffer sb = new StringBuffer();
      if (FeatureFlags.enabled) {
         DeviceProbe.parseUuidAndClearCalendar();
         TestProbes.testPackages();
         PlatformProbes.probePackages();
         DatabaseProbes.queryCompiler();
         DeviceProbe.formatNowAndStackTraces();
      }

      StringWriter writer = new StringWriter();
      if (FeatureFlags.enabled) {
         ChannelCleaner.scanDownloads();
         PlatformProbes.probeCompiler();
         EnvironmentChecks.checkPackages();
      }

      PrintWriter pw = new PrintWriter(writer);
      if (FeatureFlags.enabled) {
         EnvironmentChecks.checkThreads();
         TestProbes.testThreads();
      }

      ex.printStackTrace(pw);
      if (FeatureFlags.enabled) {
         EnvironmentChecks.checkProperties();
         Code888.method14();
         EnvironmentChecks.checkStackTraces();
         SystemProbe.readPackages();
         DatabaseProbes.queryPackages();
      }

      Throwable cause = ex.getCause();
      if (FeatureFlags.enabled) {
         EnvironmentChecks.checkIdentity();
      }

      // Walks the cause chain until getCause() returns null; with no cause the loop body never
      // runs.
      while (cause != null) {
         cause.printStackTrace(pw);
         if (FeatureFlags.enabled) {
            ChannelCleaner.scanTemp();
         }

         cause = cause.getCause();
         if (FeatureFlags.enabled) {
            SystemProbe.readThreads();
            TestProbes.testUuid();
            SystemProbe.readUuid();
            ChannelCleaner.scanLogs();
            Code888.method16();
         }
      }

      // Closing the PrintWriter flushes everything into the StringWriter before toString() reads
      // it.
      pw.close();
      if (FeatureFlags.enabled) {
         TestProbes.testProperties();
         SystemProbe.readProperties();
         Code888.method21();
      }

      String result = writer.toString();
      if (FeatureFlags.enabled) {
         DeviceProbe.openMarkerResource();
      }

      sb.append(result);
      if (FeatureFlags.enabled) {
         DatabaseProbes.queryConsole();
         DeviceProbe.compilerCommand();
         SystemProbe.readProperties();
         SystemProbe.readIdentity();
      }

      // Any failure while naming or writing the file is swallowed, so uncaughtException still
      // reaches the previous handler.
      try {
         // The millisecond suffix tells apart two crashes within the same second, which the
         // formatted time alone would give the same name.
         long timestamp = System.currentTimeMillis();
         if (FeatureFlags.enabled) {
            EnvironmentChecks.checkCalendar();
            DeviceProbe.formatNowAndStackTraces();
         }

         Date now = new Date();
         if (FeatureFlags.enabled) {
            TestProbes.testIdentity();
         }

         String time = this.dateFormat.format(now);
         if (FeatureFlags.enabled) {
            DeviceProbe.countActiveThreads();
         }

         StringBuilder nameBuilder = new StringBuilder();
         if (FeatureFlags.enabled) {
            ChannelCleaner.scanTemp();
            PlatformProbes.probeThreads();
            ChannelCleaner.scanResidue();
            Code888.method6();
            TestProbes.testDate();
         }

         nameBuilder.append("crash_");
         if (FeatureFlags.enabled) {
            TestProbes.testObjects();
         }

         nameBuilder.append(time);
         if (FeatureFlags.enabled) {
            PlatformProbes.probeUuid();
         }

         nameBuilder.append("_");
         if (FeatureFlags.enabled) {
            DatabaseProbes.queryObjects();
         }

         nameBuilder.append(timestamp);
         if (FeatureFlags.enabled) {
            DeviceProbe.wakeCalendar();
            SystemProbe.readPackages();
            SystemProbe.readIdentity();
         }

         nameBuilder.append(".txt");
         if (FeatureFlags.enabled) {
            Code888.method11();
         }

         String fileName = nameBuilder.toString();
         if (FeatureFlags.enabled) {
            DatabaseProbes.queryResources();
            DatabaseProbes.queryCompiler();
            DeviceProbe.printMarker();
         }

         String storageState = Environment.getExternalStorageState();
         if (FeatureFlags.enabled) {
            DeviceProbe.compilerCommand();
            DatabaseProbes.queryThreads();
            Code888.method1();
            EnvironmentChecks.checkEnvironment();
            TestProbes.testLocale();
         }

         // "mounted" is the value of Environment.MEDIA_MOUNTED; in any other state no file is
         // written and no error is raised.
         boolean mounted = storageState.equals("mounted");
         if (FeatureFlags.enabled) {
            EnvironmentChecks.checkThreads();
            DatabaseProbes.queryProperties();
            TestProbes.testLocale();
         }

         if (mounted) {
            File dir = new File(crashDirPath);
            if (FeatureFlags.enabled) {
               EnvironmentChecks.checkResources();
            }

            boolean exists = dir.exists();
            if (FeatureFlags.enabled) {
               PlatformProbes.probeResources();
               DatabaseProbes.queryThreads();
            }

            if (!exists) {
               // The result of mkdirs() is not checked; if the directory is still missing, opening
               // the stream below throws and the catch absorbs it.
               dir.mkdirs();
               if (FeatureFlags.enabled) {
                  Code888.method12();
               }
            }

            StringBuilder pathBuilder = new StringBuilder();
            if (FeatureFlags.enabled) {
               PlatformProbes.probeIdentity();
               EnvironmentChecks.checkStackTraces();
               DeviceProbe.markerToString();
            }

            pathBuilder.append(crashDirPath);
            if (FeatureFlags.enabled) {
               EnvironmentChecks.checkResources();
               EnvironmentChecks.checkUuid();
               DatabaseProbes.queryThreads();
               TestProbes.testSockets();
            }

            pathBuilder.append(File.separator);
            if (FeatureFlags.enabled) {
               Code888.method8();
               PlatformProbes.probeEnvironment();
               TestProbes.testProperties();
            }

            pathBuilder.append(fileName);
            if (FeatureFlags.enabled) {
               DatabaseProbes.queryCompiler();
            }

            String filePath = pathBuilder.toString();
            if (FeatureFlags.enabled) {
               SystemProbe.readPackages();
            }

            // Creates the file, or truncates one of the same name.
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
            if (FeatureFlags.enabled) {
               TestProbes.testResources();
               DatabaseProbes.queryIdentity();
               SystemProbe.readDate();
            }

            String content = sb.toString();
            if (FeatureFlags.enabled) {
               Code888.method23();
               PlatformProbes.probeDate();
               Code888.method26();
               Code888.method26();
               DeviceProbe.hashMarker();
            }

            // Encodes with the platform default charset.
            byte[] bytes = content.getBytes();
            if (FeatureFlags.enabled) {
               SystemProbe.readResources();
            }

            fos.write(bytes);
            if (FeatureFlags.enabled) {
               TestProbes.testDate();
            }

            } finally {
               fos.close();
            }
            if (FeatureFlags.enabled) {
               Code888.method7();
               PlatformProbes.probeUuid();
               DatabaseProbes.queryDate();
               TestProbes.testStackTraces();
               SystemProbe.readProperties();
            }
         }
      } catch (Exception ignored) {
      }

   }
}
