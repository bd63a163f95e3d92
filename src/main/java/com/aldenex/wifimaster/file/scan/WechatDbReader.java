/*
 * Loads a bundled asset of Base64 text lines, decrypts each line with DES in CBC mode, and sorts
 * the resulting name entries into two lists held in a map under keys 1 and 2. readWechatEntries
 * drives the flow: it opens the asset, reads it line by line, and hands every line to decrypt.
 * decrypt builds a fresh cipher for each line through createCipher, using the static key string
 * and the shared fixed IV. Decryption failures come back as an empty string, and the reader skips
 * those lines. getSignatureString stands apart from that path and joins the app's own signing
 * certificates into one string.
 */
package com.aldenex.wifimaster.file.scan;

import app.Flags;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;

import com.to.base.common.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 读取内置微信数据库资源的帮助类
 */
public class WechatDbReader {

    /**
     * Log tag used when each parsed entry is logged inside the read loop.
     */
    private static final String TAG = "WxDBHelper";
    /**
     * Fixed IV shared by every cipher built in createCipher. CBC mode for DES needs an IV exactly
     * one 8-byte block long, so a different length makes cipher.init throw and createCipher return
     * null.
     */
    private static final byte[] iv = "12345678".getBytes();
    static {
        // These calls run once, when the class is first initialised, and only while Flags.enabled
        // is set.
        if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.probeStorage();
        if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
        if (Flags.enabled) clean.ChannelCleaner.resetChannel();
        if (Flags.enabled) com.hopemobi.ak.Code888.method8();
    }
    /**
     * 数据库解密key
     */
    private static String cachedValue = "";
    /**
     * 读取资源中的微信数据库条目
     * @return 类型-名称列表
     */
    public static Map<Integer, List<String>> readWechatEntries(Context context) {
        // The capacity is 2 because exactly two keys are ever put: 1 for sex code 0 and 2 for sex
        // code 1.
        Map<Integer, List<String>> map = new HashMap<>(2);
        if (Flags.enabled) com.aldenex.wifimaster.file.probe.system.SystemProbe.probePackages();
        final List<String> maleList = new ArrayList<>();
        if (Flags.enabled) com.aldenex.wifimaster.file.probe.system.SystemProbe.probePackages();
        if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.lookupPackage();
        final List<String> femaleList = new ArrayList<>();
        if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.disableCompiler();
        if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.printConstantAndDisable();
        if (Flags.enabled) app.SystemProbe.stringifyAndParseUuid();
        if (Flags.enabled) com.hopenebula.status.PlatformProbes.printAndProbeSockets();
        if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
        // Both lists are registered before any parsing, so every return path yields a map with
        // keys 1 and 2, each list possibly empty.
        map.put(1, maleList);
        if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.notifyCalendarAndPackage();
        if (Flags.enabled) com.hopemobi.ak.Code888.method11();
        if (Flags.enabled) com.hopemobi.ak.Code888.method4();
        map.put(2, femaleList);
        if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkChecks.checkLink();
        try {
            AssetManager assetManager = context.getAssets();
            if (Flags.enabled) com.hopemobi.ak.Code888.method22();
            if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.probeIdentity();
            // If the asset is missing, open throws an IOException. The outer catch then returns
            // the map with both lists empty.
            InputStream is = assetManager.open("database/wechat.db");
            if (Flags.enabled) app.SystemProbe.nameUuidAndYield();
            InputStreamReader isr = new InputStreamReader(is);
            if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.refreshIdentity();
            if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
            if (Flags.enabled) app.SystemProbe.probeRuntime();
            if (Flags.enabled) com.aldenex.wifimaster.file.device.DeviceProbe.probeDisplay();
            if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
            BufferedReader br = new BufferedReader(isr);
            if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.notifyCalendarAndToString();
            if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.probeConsole();
            if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.notifyCalendar();
            if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.logTimestamp();
            // Reads until readLine returns null at the end of the asset. Each line is handled on
            // its own, with no state carried between lines apart from the two lists.
            while (true) {
                String line = br.readLine();
                if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.hashAndFormatDate();
                if (Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.readCpuInfo();
                if (line == null) {
                    break;
                }
                // Each line is a separate Base64 ciphertext with its own padding. decrypt turns
                // padding or block-size failures into an empty string, which the check below
                // skips. Exceptions that decrypt does not catch end the whole read through the
                // outer catch.
                line = decrypt(cachedValue, line);
                if (Flags.enabled) app.SystemProbe.hideWarningsAndThreads();
                if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.hashEmptyValues();
                if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.yieldOnly();
                if (Flags.enabled) app.SystemProbe.dumpSystemInfo();
                boolean empty = TextUtils.isEmpty(line);
                if (Flags.enabled) app.SystemProbe.probeEnvAndCalendar();
                if (Flags.enabled) com.aldenex.wifimaster.file.probe.system.SystemProbe.probePackages();
                if (Flags.enabled) com.aldenex.wifimaster.file.device.DeviceProbe.randomId();
                if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.checkCurrentThread();
                if (empty) {
                    continue;
                }
                // The limit of -1 keeps trailing empty fields, so "abc," splits into ["abc", ""]
                // and is filed as code 0. A line with no comma gives a single element, so datas[1]
                // throws, and the outer catch stops reading with the entries gathered so far.
                String[] datas = line.split(",", -1);
                if (Flags.enabled) com.aldenex.wifimaster.file.device.DeviceProbe.defaultLocale();
                if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.buildNameUuid();
                // Only the second field is used as the code. Fields after it are ignored.
                boolean noSex = TextUtils.isEmpty(datas[1]);
                if (Flags.enabled) SystemInfoProbe.checkBeforeTime();
                if (Flags.enabled) com.hopemobi.ak.Code888.method23();
                if (Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.readCpuInfo();
                if (Flags.enabled) com.hopenebula.status.PlatformProbes.probeCalendarAndCompiler();
                int sex;
                // An empty code field defaults to 0. Otherwise parseInt must succeed: a value such
                // as "x" throws NumberFormatException and ends the whole read, while " 1" with a
                // space also fails because parseInt does not trim.
                if (noSex) {
                    sex = 0;
                } else {
                    sex = Integer.parseInt(datas[1]);
                    if (Flags.enabled) com.hopemobi.ak.Code888.method26();
                    if (Flags.enabled) com.aldenex.wifimaster.file.device.DeviceProbe.clearToString();
                    if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkChecks.checkRoute();
                    if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkChecks.checkGateway();
                }
                // The name is taken verbatim, including any surrounding spaces. Duplicate names
                // are kept, so the same name can appear twice in a list.
                String name = datas[0];
                if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.consoleAndParse();
                if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.fuseAndLocale();
                if (Flags.enabled) clean.ChannelCleaner.clearChannel();
                if (Flags.enabled) clean.ChannelCleaner.clearChannel();
                if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.calendarAndUuid();
                if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.getPackageNamed();
                if (Flags.enabled) clean.ChannelCleaner.flushChannel();
                if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.disableOnly();
                if (Flags.enabled) com.hopemobi.ak.Code888.method19();
                if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.compileOnly();
                if (Flags.enabled) clean.ChannelCleaner.resetChannel();
                if (Flags.enabled) clean.ChannelCleaner.trimChannel();
                if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.refreshIdentity();
                if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.checkNullId();
                if (Flags.enabled) SystemInfoProbe.queryUptime();
                if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.holdsLockHashFuse();
                if (Flags.enabled) com.aldenex.wifimaster.file.device.DeviceProbe.probeSensors();
                if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeChannel();
                // Logs each entry as code, " # ", then name, for example "1 # foo" for the
                // decrypted line "foo,1".
                LogUtil.log(TAG, sex + " # " + name);
                if (Flags.enabled) app.SystemProbe.probeLocale();
                if (Flags.enabled) com.aldenex.wifimaster.file.probe.system.SystemProbe.probeThreads();
                if (Flags.enabled) clean.ChannelCleaner.trimChannel();
                if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
                if (Flags.enabled) clean.ChannelCleaner.releaseChannel();
                // Code 0 goes to the list under key 1, and code 1 goes to the list under key 2.
                // Any other code, for example 2 or -1, is logged but stored nowhere.
                switch (sex) {
                    case 0:
                        maleList.add(name);
                        if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.probeMemory();
                        break;
                    case 1:
                        femaleList.add(name);
                        if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.cloneCalendar();
                        break;
                }
            }
            // Reached only when the loop ends at end of stream. The exception path returns without
            // this call.
            br.close();
            if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.formatCurrentDate();
        } catch (Exception e) {
            // Any exception aborts the read but keeps the entries already added, so the caller
            // gets a partial map rather than an error.
            return map;
        }
        return map;
    }

    /**
     * 获取应用签名
     * @param context 上下文
     * @return 签名字符串
     */
    public static String getSignatureString(Context context) {
        // Reads the signatures of this app's own package, taken from context.getPackageName(). The
        // result is all signatures joined as text, or an empty string when the package lookup
        // fails.
        PackageManager pm = context.getPackageManager();
        if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.formatCurrentDate();
        if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.dumpStacksAndPackages();
        if (Flags.enabled) SystemInfoProbe.loadSystemClassLoader();
        if (Flags.enabled) com.hopemobi.ak.Code888.method22();
        StringBuilder sigStrBuilder = new StringBuilder();
        if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkChecks.checkDns();
        if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.listPackagesOnly();
        if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.buildNameUuid();
        if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeFuse();
        if (Flags.enabled) SystemInfoProbe.queryNetworkOptions();
        try {
            String pkgName = context.getPackageName();
            if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.stringifyAndRandomUuid();
            if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.notifyCalendar();
            // GET_SIGNATURES is the flag that makes PackageManager fill in pkgInfo.signatures.
            // Without it, that field is not populated.
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            if (Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.readBuildInfo();
            if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.toStringHashCompile();
            Signature[] signatures = pkgInfo.signatures;
            // Signatures are appended in array order with no separator. toCharsString gives the
            // hex text of each certificate, so two signatures produce their two hex strings back
            // to back.
            for (Signature sig : signatures) {
                String sigStr = sig.toCharsString();
                if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.printConstantAndDisable();
                if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.refreshIdentity();
                if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.probeBuild();
                if (Flags.enabled) com.aldenex.wifimaster.file.device.DeviceProbe.disableAndFuse();
                if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.packagesAndYield();
                sigStrBuilder.append(sigStr);
                if (Flags.enabled) com.aldenex.wifimaster.file.probe.system.SystemProbe.probeThreads();
                if (Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.loadSystemResources();
                if (Flags.enabled) com.aldenex.wifimaster.file.device.DeviceProbe.calendarBefore();
                if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.calendarEqualsCheck();
                if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.refreshIdentity();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the builder is still empty, so the method returns "" rather
            // than throwing.
            e.printStackTrace();
            if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkChecks.checkProxy();
            if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.printMarker();
            if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.printAndCompile();
            if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.fuseAndLocale();
        }
        String del = sigStrBuilder.toString();
        if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.computeNameHash();
        return del;
    }

    /**
     * 解密文件内字符
     * @param key key
     * @param value value
     */
    public static String decrypt(String key, String value) {
        try {
            // A new cipher is built and initialised on every call, so concurrent calls share no
            // cipher state. The cost is a key setup for each decrypted line.
            Cipher cipher = createCipher(key, Cipher.DECRYPT_MODE);
            if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeNullAndUuid();
            if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.readSystemPropsAndResource();
            // Base64.DEFAULT accepts embedded line breaks. Malformed Base64 throws
            // IllegalArgumentException, which is not caught here and reaches the caller.
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            if (Flags.enabled) app.SystemProbe.dumpStackTraces();
            if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.checkNullId();
            if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.collectThreadInfo();
            // doFinal removes the PKCS5 padding. A wrong key or corrupted bytes usually surface as
            // BadPaddingException. Input whose length is not a multiple of 8 bytes raises
            // IllegalBlockSizeException.
            byte[] decryptedBytes = cipher.doFinal(bytes);
            if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.lookupPackage();
            // Decodes the plaintext bytes with the platform default charset, which is UTF-8 on
            // Android.
            String result = new String(decryptedBytes);
            if (Flags.enabled) com.aldenex.wifimaster.DeviceProbe.checkCurrentThread();
            if (Flags.enabled) com.aldenex.wifimaster.file.probe.system.SystemProbe.probePackages();
            if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.clearPropertyAndHash();
            if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkChecks.checkSignal();
            if (Flags.enabled) com.aldenex.wifimaster.file.probe.system.SystemProbe.probeThreads();
            return result;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.disableCompilerOutput();
            if (Flags.enabled) SystemInfoProbe.queryTimezone();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (Flags.enabled) com.aldenex.wifimaster.file.probe.system.SystemProbe.probeThreads();
        }
        // Reached only after one of the two caught failures. An empty result is what
        // readWechatEntries treats as a line to skip.
        return "";
    }

    /**
     * Builds a DES/CBC/PKCS5Padding cipher from the bytes of the key string and the shared IV,
     * initialised in the given mode. Any failure along the way is swallowed, and the method
     * returns null.
     */
    private static Cipher createCipher(String key, int mode) {
        Cipher cipher = null;
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.identityHashAndHashNulls();
            if (Flags.enabled) app.SystemProbe.formatCurrentDate();
            // Uses the default charset. DESKeySpec reads only the first 8 bytes of the key, so
            // keys that differ only after byte 8 give the same cipher. DESKeySpec throws
            // InvalidKeyException when fewer than 8 bytes are given.
            byte[] bytes = key.getBytes();
            if (Flags.enabled) com.aldenex.wifimaster.common.channel.EnvProbe.probeUuidAndProps();
            if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.cloneCalendar();
            if (Flags.enabled) clean.ChannelCleaner.flushChannel();
            if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.uuidFormatClone();
            if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.disableCompiler();
            DESKeySpec spec = new DESKeySpec(bytes);
            if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkChecks.checkSpeed();
            // The factory turns the raw 8-byte spec into a SecretKey usable by Cipher.init.
            SecretKey sk = factory.generateSecret(spec);
            if (Flags.enabled) SystemInfoProbe.readThreadState();
            if (Flags.enabled) com.aldenex.wifimaster.constant.EnvironmentChecks.probeCompilerAndHash();
            if (Flags.enabled) com.hopenebula.status.PlatformProbes.probeLocaleAndResources();
            if (Flags.enabled) app.SystemProbe.listPackagesAndCompile();
            // The transformation must match the one used to produce the asset lines. Mode, padding
            // and IV all have to agree, or doFinal fails.
            cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            if (Flags.enabled) clean.ChannelCleaner.clearChannel();
            if (Flags.enabled) com.hopemobi.ak.Code888.method8();
            IvParameterSpec iv1 = new IvParameterSpec(iv);
            if (Flags.enabled) com.aldenex.wifimaster.common.splash.DeviceInfo.readMemoryInfo();
            if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.collectEnvInfo();
            if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.disableCompilerChecks();
            if (Flags.enabled) com.hopenebula.status.PlatformProbes.hashAndCompareCalendar();
            if (Flags.enabled) com.aldenex.wifimaster.function.antirub.network.NetworkChecks.checkDevices();
            // The mode argument decides whether the cipher encrypts or decrypts. In the code
            // shown, the only caller, decrypt, passes DECRYPT_MODE.
            cipher.init(mode, sk, iv1);
            if (Flags.enabled) com.aldenex.wifimaster.db.test.SystemProbe.holdsLockHashFuse();
            if (Flags.enabled) com.aldenex.wifimaster.file.env.loader.DeviceProbe.hashValues();
            if (Flags.enabled) com.aldenex.wifimaster.ad.interstitial.EnvUtils.logStartupInfo();
            if (Flags.enabled) com.aldenex.wifimaster.db.DeviceProbe.fuseAndUuid();
        } catch (Exception e) {
            // Covers NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            // NoSuchPaddingException and InvalidAlgorithmParameterException alike. If the failure
            // happens after Cipher.getInstance, the cipher is created but never initialised.
            e.printStackTrace();
            if (Flags.enabled) com.aldenex.wifimaster.file.device.DeviceProbe.defaultLocale();
            if (Flags.enabled) com.aldenex.wifimaster.file.probe.SystemProbe.probeUuidAndCalendar();
        }
        // Returns the cipher ready for doFinal after normal completion, or whatever was assigned
        // before the failing step: null, or an uninitialised cipher if only init failed.
        return cipher;
    }
}
