/*
 * Checks a server for a newer version code and, if one exists, probes the download URL on a worker
 * thread, asks the user, downloads the APK with a progress dialog, verifies its package name and
 * signature, and launches the system installer. Worker threads hand UI work back through
 * updateHandler, which runs on the thread that built this manager. mHashMap (set by doUpdate),
 * mSavePath (set by the download thread), progress and cancelUpdate are shared between those
 * threads and the handler. Results go to OnUpdateInterfaces: onUpdateCancel with 0 (no update), 1
 * (forced update declined, exit) or 2 (user cancelled), onUpdateError, or onUpdateSuccess.
 */
package com.bralarex.app.framework.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.bralarex.app.framework.constant.HttpAction;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.http.TaboltRequst;
import com.bralarex.app.framework.interfaces.OnUpdateInterfaces;
import com.bralarex.app.framework.view.dialog.ProgressDialog;
import com.bralarex.app.framework.view.dialog.UpdateDialog;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

public class UpdateManager {
	private Activity mContext;
	// 是否强制更新 0否,1是
	private int isMustUpdate = 0;
	// 下载包安装路径
	private String mSavePath;
	private ProgressBar mProgress;

	// 通知ui刷新的handler的msg常量
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;

	private static final int DO_UPDATE = 3;
	private static final int DO_NOTHING = 4;
	// 存放最新版本的文件名和下载地址
	HashMap<String, String> mHashMap;
	// 记录进度条数量
	private int progress;
	// 是否取消更新
	private boolean cancelUpdate = false;

	private OnUpdateInterfaces onUpdate;
	
	public ProgressDialog progressDialog;
	
	// 使用post方式访问后台
	public TaboltRequst taboltRequst = TaboltRequst.getInsatance();
	// 访问的Action
	public HttpAction actionUtil = HttpAction.getInstance();
	
	/**
	 * Build this on a thread with a Looper, normally the UI thread, because the updateHandler
	 * field initializer creates a Handler bound to the constructing thread. The download dialog is
	 * created once here and reused for every download.
	 */
	public UpdateManager(Activity context, OnUpdateInterfaces onUpdate) {
		this.mContext = context;
		mDownloadDialog = new UpdateDialog(mContext); 
		this.onUpdate = onUpdate;
	}

	// 外部接口让主Activity调用
	public void checkUpdateOrNotAuto() {
		// Silent check: shows no progress dialog and no "already latest" toast, so it suits an
		// automatic check at startup.
		RequestParams params = new RequestParams();
		taboltRequst.post(mContext, actionUtil.getUpdateAction(), params,
				new TaboltCallBack<String>() {
					public void onSuccess(String t) {
						FXJson resultJson = new FXJson(t);
						// The installed version code is compared with the server's. For example,
						// codeNum 12 against installed 11 starts doUpdate, while 11 or lower
						// reports onUpdateCancel(0).
						Integer codeNum = resultJson.getInt("version.codeNum");
						isMustUpdate = resultJson.getInt("version.isMustUpdate");
						if (codeNum > BaseUtil.getInstance().getVersionCode(mContext)) {
							doUpdate(resultJson.getStr("version.downloadUrl"));
						} else {
							// 无需更新
							onUpdate.onUpdateCancel(0);
						}
					}

					public void onFailure(Throwable t, int errorNo, String strMsg) {
						onUpdate.onUpdateError("请求更新失败" + errorNo);
					};
				});

	}
	
	// 外部接口让主Activity调用
	public void checkUpdateOrNot() {
		// Interactive check: the progress dialog is dismissed in both callbacks, and a no-update
		// result or a failure also posts DO_NOTHING to show a toast.
		progressDialog = new ProgressDialog(mContext); 
		progressDialog.show();
		RequestParams params = new RequestParams();
		taboltRequst.post(mContext, actionUtil.getUpdateAction(), params,
				new TaboltCallBack<String>() {
					public void onSuccess(String t) {
						progressDialog.dismiss();
						FXJson resultJson = new FXJson(t);
						Integer codeNum = resultJson.getInt("version.codeNum");
						isMustUpdate = resultJson.getInt("version.isMustUpdate");
						if (codeNum > BaseUtil.getInstance().getVersionCode(mContext)) {
							doUpdate(resultJson.getStr("version.downloadUrl"));
						} else {
							// 无需更新
							onUpdate.onUpdateCancel(0);
							// The toast is posted through the handler so it is shown on the
							// handler's thread and skipped if the activity is finishing.
							updateHandler.sendEmptyMessage(DO_NOTHING);
						}
					}

					public void onFailure(Throwable t, int errorNo, String strMsg) {
						onUpdate.onUpdateError("请求更新失败" + errorNo);
						progressDialog.dismiss();
						updateHandler.sendEmptyMessage(DO_NOTHING);
					};
				});

	}
	
	/**
	 * Records a fixed APK file name and the URL for downloadApkThread and installApk, then issues
	 * a request on a new thread, since Android forbids network I/O on the main thread. Only an
	 * HTTP 200 answer moves on to the notice dialog.
	 */
	public void doUpdate(String url) {
		final String urlStr = url;
		mHashMap = new HashMap<String, String>();
		mHashMap.put("Name", "longdaijia_driver.apk");
		mHashMap.put("Url", url);

		// 先检查下载地址是否可访问
		new Thread(new Runnable() {
					public void run() {
						try {
							URL urlTemp = new URL(urlStr);
							HttpURLConnection conn = (HttpURLConnection) urlTemp
									.openConnection();
							if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
								updateHandler.sendEmptyMessage(DO_UPDATE);
							} else {
								// Error callbacks here run on the worker thread, not on the UI
								// thread.
								onUpdate.onUpdateError("下载地址无法访问");
							}
							conn.disconnect();
						} catch (Exception e) {
							onUpdate.onUpdateError("下载错误");
						}
					}
				}).start();
	}

	private static final String soft_update_title = "软件更新";
	private static final String soft_update_info = "检测到新版本，立即更新吗?";
	private static final String soft_update_no = "已经是最新版本";
	private static final String soft_update_update_now = "更新";
	private static final String soft_update_cancel = "取消更新";
	private static final String soft_update_finish = "退出应用";
	private static final String soft_updating = "正在更新";
	/* 提示窗口 */
	private UpdateDialog alert;

	/**
	 * 弹出对话框通知用户更新程序
	 */
	private void showNoticeDialog() {

		// Dismissing any earlier notice keeps repeated DO_UPDATE messages from stacking dialogs.
		if (alert != null) {
			alert.dismiss();
		}

		alert = new UpdateDialog(mContext);

		alert.setTitle(soft_update_title);
		alert.setMessage(soft_update_info);
		alert.setRightButton(soft_update_update_now, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
				// 显示下载对话框
				showDownloadDialog();
			}
		});

		// For a forced update the left button exits the app (code 1) instead of skipping (code 2).
		if (isMustUpdate == 1) {
			alert.setLeftButton(soft_update_finish, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alert.dismiss();
					// 退出应用
					onUpdate.onUpdateCancel(1);
				}

			});
		} else {
			alert.setLeftButton(soft_update_cancel, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alert.dismiss();
					// 取消更新
					onUpdate.onUpdateCancel(2);
				}

			});
		}
		alert.show();
	}

	private UpdateDialog mDownloadDialog;

	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog() {
		// The dialog from the constructor is reused: the right button is hidden and the progress
		// bar shown, so only the left button remains.
		if (mDownloadDialog != null && mDownloadDialog.isShowing())
			mDownloadDialog.dismiss();
		mDownloadDialog.setTitle(soft_update_title);
		mDownloadDialog.setMessage(soft_updating);
		
		mProgress = mDownloadDialog.getProgressBar();
		mProgress.setVisibility(View.VISIBLE);
		mDownloadDialog.getRightButton().setVisibility(View.GONE);

		if (isMustUpdate == 1) {
			mDownloadDialog.setLeftButton(soft_update_finish, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDownloadDialog.dismiss();
					// Setting cancelUpdate ends the download loop after its current chunk;
					// DOWNLOAD_FINISH is then never sent, so nothing is installed.
					cancelUpdate = true;
					// 退出应用
					onUpdate.onUpdateCancel(1);
				}

			});
		} else {
			mDownloadDialog.setLeftButton(soft_update_cancel, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDownloadDialog.dismiss();
					// 设置取消状态
					cancelUpdate = true;
					// 取消更新
					onUpdate.onUpdateCancel(2);
				}
			});
		}
		mDownloadDialog.show();
		// 下载文件
		downloadApk();
	}

	private int length;
	private int count;

	/**
	 * 下载软件
	 */
	private void downloadApk() {
		// Must be reset because a finished or cancelled download leaves cancelUpdate true, which
		// would stop a new loop after its first chunk.
		cancelUpdate = false;
		new downloadApkThread().start();
	}

	/**
	 * 下载文件线程
	 */
	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {
				// Uses external storage when it is mounted, otherwise the app cache directory; the
				// APK goes in a "download" subfolder beneath it.
				String sdpath = "";
				// 判断SD卡是否存在
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					sdpath = Environment.getExternalStorageDirectory() + "/";
				} else {
					// 没有挂载SD卡，使用缓存目录
					sdpath = mContext.getCacheDir() + "/";
				}
				mSavePath = sdpath + "download";
				URL url = new URL(mHashMap.get("Url"));
				// 创建连接
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();

				// Content-Length is the divisor for the percentage below.
				length = conn.getContentLength();
				// 创建输入流
				InputStream is = conn.getInputStream();

				File file = new File(mSavePath);
				// 判断文件目录是否存在
				if (!file.exists()) {
					file.mkdirs();
				}
				File apkFile = new File(mSavePath, mHashMap.get("Name"));
				FileOutputStream fos = new FileOutputStream(apkFile);
				count = 0;
				// 缓存
				byte buf[] = new byte[1024];
				// 写入到文件中
				do {
					// Each pass reads up to 1024 bytes, clamps the end-of-stream -1 to 0 in count,
					// and posts the percentage; e.g. count 51200 of length 102400 gives 50. A read
					// of 0 or less posts DOWNLOAD_FINISH, sets cancelUpdate to leave the loop, and
					// skips the write.
					int numread = is.read(buf);
					count += Math.max(numread, 0);
					// 计算进度条位置
					progress = (int) (((float) count / length) * 100);
					// 更新进度
					updateHandler.sendEmptyMessage(DOWNLOAD);
					if (numread <= 0) {
						// 下载完成
						updateHandler.sendEmptyMessage(DOWNLOAD_FINISH);
						cancelUpdate = true;
						break;
					}
					fos.write(buf, 0, numread);
				} while (!cancelUpdate);// 点击取消就停止下载.
				fos.close();
				is.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
				onUpdate.onUpdateError("存储路径错误");
			} catch (Exception e) {
				e.printStackTrace();
				onUpdate.onUpdateError("下载保存错误");
			}
			// 取消下载对话框显示
			mDownloadDialog.dismiss();
		}

	};

	/**
	 * 安装APK文件
	 */
	private void installApk() {
		// Runs on the handler thread after DOWNLOAD_FINISH and rebuilds the path the download
		// thread wrote to.
		File apkfile = new File(mSavePath, mHashMap.get("Name"));
		if (!apkfile.exists()) {
			onUpdate.onUpdateError("安装文件不存在");
			return;
		}
		// A file that fails the check is deleted before the error is reported.
		if (!isSignedLikeThisApp(apkfile)) {
			apkfile.delete();
			onUpdate.onUpdateError("安装文件校验失败");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		mContext.startActivity(intent);
		// Success is reported once the installer activity is launched, not after installation
		// finishes.
		onUpdate.onUpdateSuccess();
	}

	/**
	 * 校验安装包与当前应用的包名和签名是否一致
	 */
	private boolean isSignedLikeThisApp(File apkfile) {
		// True only when the archive parses, carries at least one signature, has this app's
		// package name, and has a signature array equal element by element to the installed one;
		// any exception yields false.
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getPath(),
					PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return archive != null && archive.signatures != null
					&& archive.signatures.length > 0
					&& mContext.getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			return false;
		}
	}

	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD:
				mProgress.setProgress(progress);
				// Mirrors the percentage in the dialog label, e.g. "50%".
				mDownloadDialog.setProgressbar_text("" + progress + "%");
				break;
			case DOWNLOAD_FINISH:
				installApk();
				break;
			case DO_UPDATE:
				showNoticeDialog();
				break;
			case DO_NOTHING:
				// isFinishing skips the toast when the activity is closing.
				if (!mContext.isFinishing()) {
					ToastUtil.showToast(mContext, soft_update_no);
				}
				break;
			default:
				break;
			}
		};
	};

}
