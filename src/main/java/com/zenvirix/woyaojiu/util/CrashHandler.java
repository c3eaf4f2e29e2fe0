/*
 * Installs itself as the default handler for uncaught exceptions and writes each crash to a log
 * file named with a timestamp, holding the extra info lines and the cause chain. It then either
 * schedules an app relaunch or starts background uploads and kills the process. init must run
 * before any crash, because it stores the Context used for the relaunch intent and the upload, and
 * it keeps the previous handler for delegation. restartOnCrash picks the path. saveCrashLog fills
 * errorMessage on the relaunch path, and handleException reads it when building the restart
 * intent.
 */
package com.zenvirix.woyaojiu.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.albetia.hhbaseutils.HttpUtil;
import com.albetia.hhbaseutils.ResUtil;
import com.albetia.hhbaseutils.AppInfoUtils;
import com.zenvirix.woyaojiu.storage.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    Context context;
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static CrashHandler instance;
    /**
     * The handler that was installed before init. It receives only exceptions that handleException
     * declines, which happens only for a null throwable.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Each entry is written as a key=value line ahead of the stack traces in the log.
     */
    private Map<String, String> extraInfo = new HashMap<String, String>();
    private DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss");
    /**
     * Concatenated directly with the file name when the log file is created, so this path needs to
     * end with a separator.
     */
    private String logDirectory = StoragePaths.logDir;
    private String errorMessage = "";
    /**
     * True schedules a relaunch and exits; false starts the uploads, waits, and kills the process.
     * Defaults to false.
     */
    private boolean restartOnCrash = false;
    private Class<? extends AppCompatActivity> activityClass;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    // 设为默认的未捕获异常处理器
    public void init(Context context) {
        this.context = context;
        // The previous handler is captured before it is replaced, so that uncaughtException can
        // still delegate to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    // 自定义crash异常写入文件方法

    private String saveCrashLog(Throwable ex) {

        StringBuffer info = new StringBuffer();
        java.util.Iterator<Map.Entry<String, String>> itor = extraInfo
                .entrySet().iterator();
        while (itor.hasNext()) {
            Map.Entry<String, String> entry = itor.next();
            info.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The full trace is printed first. The loop then prints each nested cause again as its own
        // trace, walking getCause until it returns null.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        info.append(writer.toString());

        try {
            long timestamp = System.currentTimeMillis();
            // Gives names like crash-<yyyy-MM-dd-HH-mm-ss>-<epoch millis>.log, so two crashes in
            // the same second still get different files.
            String fileName = "crash-" + dateFormat.format(new Date()) + "-"
                    + timestamp + ".log";

            File dir = new File(logDirectory);
            if (!dir.exists())
                dir.mkdirs();

            // The file name is appended with no separator, which relies on logDirectory's trailing
            // one.
            File file = new File(logDirectory + fileName);

            if (!file.exists())
                file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            fos.write(info.toString().getBytes());
            // On the relaunch path the text is kept for the restart intent's error extra;
            // otherwise it is posted on a new thread right away.
            if (this.restartOnCrash)
                this.errorMessage = info.toString();
            else
            {
                reportErrorAsync(this.context,info.toString());
            }
            fos.close();
            // Returns only the file name, not the full path. Any exception while writing is logged
            // and gives null, which handleException ignores.
            return fileName;
        } catch (Exception e) {
            Log.e("CrashHandler",
                    "an error occured while writing file...", e);
        }
        return null;
    }

    // 当UncaughtException发生时会转入该函数来处理

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // handleException returns false only for a null throwable, so delegation to the previous
        // handler happens only in that case.
        if (!handleException(ex) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
            return;
        }
        // On the relaunch path handleException has already called System.exit, so this block runs
        // only for the non-restart path.
        if (!this.restartOnCrash) {
            try {
                // Gives the threads started during handling up to three seconds before the process
                // is killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e("CrashHandler", "error : ", e);
            }
            // 退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

    }

    /**
     * 自定义异常处理
     */
    private boolean handleException(Throwable ex) {
        if (ex == null)
            return false;

        saveCrashLog(ex);
        // Builds the relaunch intent, schedules it, then exits immediately, so control never
        // returns to uncaughtException.
        if (this.restartOnCrash) {
            Intent intent;
            // Without an activityClass the package's launcher intent is used, and it carries no
            // error extra.
            if (this.activityClass == null) {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            } else {
                intent = new Intent(context, this.activityClass);
                intent.putExtra("error", this.errorMessage);
                // CLEAR_TASK combined with NEW_TASK starts the activity in a fresh task, which is
                // required when the Context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // An RTC alarm at the current time fires as soon as possible, launching the one-shot
            // intent after this process has exited.
            manager.set(AlarmManager.RTC, System.currentTimeMillis(), restartIntent);

            System.exit(1);
        } else {
            new CrashReportThread(this).start();
        }
        return true;
    }

    /**
     * Null or empty text is skipped. The post runs on a new thread rather than the caller's.
     */
    public void reportErrorAsync(final Context context,final String error)
    {
        if (TextUtils.isEmpty(error))
            return;
        Thread thread = new Thread(new ErrorUploadTask(CrashHandler.this,context,error));
        thread.start();
    }

    /**
     * Sends a form with the error text plus device details; phone_makers has the form
     * <manufacturer>==versionName==<app version>. The endpoint comes from the woyaojiu.bugreport
     * system property, with a built-in fallback. Returns HttpUtil's response string.
     */
    final String postErrorReport(Context context,String error)
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("project_id", "YOUR_PROJECT_ID");
        params.put("error", error);
        params.put("phone_makers", ResUtil.getManufacturer() + "==" + "versionName==" + AppInfoUtils.getVersionName(context));
        params.put("phone_model", ResUtil.getPhoneModel());
        String result = HttpUtil.post(System.getProperty("woyaojiu.bugreport", "http://bugreport.example/projectbugadd"), params);
        return result;
    }
}
