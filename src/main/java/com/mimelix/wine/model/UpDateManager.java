/*
 * Prompts for and performs an app update. The constructor shows a toast and a confirm dialog at
 * once; confirming opens a progress dialog and starts a background download, and a Handler carries
 * progress and completion back to update the bar and launch the package installer. The worker
 * thread and the Handler share progress, savepath and isCancel, and savepath is written before the
 * finish message is sent, so installAPK can read it. Because the dialogs and the Handler are
 * created with no explicit Looper, the constructor must run on a thread that has one.
 */
package com.mimelix.wine.model;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mimelix.wine.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpDateManager {
    /**
     * Message codes for updateprogressHandler; they only need to differ from each other.
     */
    private static final int DOWNLOADING = 0x000001;
    private static final int DOWNLOAD_FINISH = 0x000002;
    private Context context;
    private Dialog downdialog;
    private TextView tv;
    private ProgressBar progressBar;
    private int progress;
    /**
     * Set by the cancel text on the UI thread and checked by the download loop before each read.
     * Cancelling therefore takes effect between buffers and skips the finish message, so
     * installAPK is never reached.
     */
    private boolean isCancel = false;
    private String version_path;
    private String version_name;
    private String savepath;

    public UpDateManager(Context context, String version_name, String version_path) {
        this.context = context;
        this.version_path = version_path;
        this.version_name = version_name;
        Toast.makeText(context,"需要更新",Toast.LENGTH_SHORT).show();
        showNoticeDialog();

    }

    protected void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("提示");
        builder.setMessage("软件有限版本，需要下载安装吗？");
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showDownLoadDialog();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    protected void showDownLoadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Looks up R.id.progress and R.id.updata_tv in the inflated layout; a layout missing
        // either id leaves that field null, and the later calls on it throw NullPointerException.
        View view = LayoutInflater.from(context).inflate(R.layout.update, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        tv = (TextView) view.findViewById(R.id.updata_tv);
        builder.setView(view);
        downdialog = builder.create();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downdialog.dismiss();
                isCancel = true;
            }
        });
        downdialog.show();
        // The download starts as soon as the dialog is shown; there is no separate start action.
        downloadAPK();
    }

    // Streams the APK to external storage, reporting progress until finished or cancelled
    private void downloadAPK(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                try{
                    // Proceeds only when external storage is mounted; otherwise the thread ends
                    // without sending any message, and the dialog stays open until the cancel text
                    // is tapped.
                    if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                        String sdpath = Environment.getExternalStorageDirectory()+"/";
                        savepath=sdpath+"jidian";
                        File file = new File(savepath);
                        if(!file.exists()){
                            file.mkdir();
                        }
                        URL url = new URL(version_path);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        int length = conn.getContentLength();
                        File apkfile = new File(savepath,version_name);
                        FileOutputStream fos = new FileOutputStream(apkfile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        while(!isCancel){
                            int numread = is.read(buffer);
                            // read returns -1 at the end of the stream, and clamping it to 0 keeps
                            // the final pass from lowering count.
                            count+=Math.max(numread, 0);
                            // Percentage of bytes received: for 512000 of 1024000 bytes,
                            // 512000/1024000 = 0.5, and multiplying by 100 gives 50.
                            progress = (int)(((float)count/length)*100);
                            updateprogressHandler.sendEmptyMessage(DOWNLOADING);
                            // The progress message is sent before this check, so the bar receives
                            // its final value before the finish message arrives.
                            if(numread<0){
                                updateprogressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                break;
                            }
                            fos.write(buffer,0,numread);
                        }
                        fos.close();
                        is.close();
                    }
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }.start();
    }
    /**
     * Rebuilds the path from savepath and version_name, the same pair used when writing the file,
     * and does nothing if that file is absent.
     */
    protected void installAPK() {
        File apkfile = new File(savepath,version_name);
        if (apkfile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("file://" + apkfile.toString());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
    /**
     * Created when the instance is constructed, so its messages are handled on the constructing
     * thread's Looper rather than on the download thread.
     */
    private Handler updateprogressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOADING:
                    progressBar.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    downdialog.dismiss();
                    installAPK();
                    break;
            }
        }
    };

}
