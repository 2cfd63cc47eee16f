/*
 * Downloads an APK on a background thread while a dialog's progress bar shows the percentage, then
 * hands the file to the system installer. All view work (progress, dismiss, toast, install) is
 * posted to mHandler on the main looper, because the download thread must not touch views.
 * showDownloadDialog sets mProgress and mDownloadDialog before the thread starts, and the posted
 * runnables use them.
 */
package www.jwd168.com.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import www.jwd168.com.R;

/**
 * 下载新版安装包并安装
 */
public class ManagerUpdate {

	private Context mContext;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private AlertDialog mDownloadDialog;
	private ProgressBar mProgress;

	public ManagerUpdate(Context context) {
		this.mContext = context;
	}

	// 显示下载进度对话框,在子线程里下载
	public void showDownloadDialog(final String apkUrl) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
		mDownloadDialog = new AlertDialog.Builder(mContext).setTitle(R.string.soft_updating)
				.setView(v).create();
		mDownloadDialog.show();

		new Thread() {
			@Override
			public void run() {
				// 文件名取URL最后一段
				final File apkFile = new File(mContext.getExternalFilesDir(null),
						apkUrl.substring(apkUrl.lastIndexOf('/') + 1));
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
					// Size from the Content-Length header, used as the divisor for the percentage.
					int length = conn.getContentLength();
					InputStream is = conn.getInputStream();
					FileOutputStream fos = new FileOutputStream(apkFile);
					byte[] buf = new byte[8192];
					long count = 0;
					int len;
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
						count += len;
						// Multiplies in long before dividing. Example: 4096 of 8192 bytes gives
						// 409600 / 8192 = 50.
						final int progress = (int) (count * 100 / length);
						// One post per chunk read, each carrying its own final copy of progress.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								mProgress.setProgress(progress);
							}
						});
					}
					fos.close();
					is.close();
					// Install starts on the main thread right after the dialog closes.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mDownloadDialog.dismiss();
							installApk(apkFile);
						}
					});
				} catch (IOException e) {
					// Any IOException closes the dialog and shows a toast instead of installing.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							mDownloadDialog.dismiss();
							Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}

	// 启动系统安装界面
	private void installApk(File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A file URI with the APK MIME type routes the intent to the package installer.
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// NEW_TASK lets this start from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
