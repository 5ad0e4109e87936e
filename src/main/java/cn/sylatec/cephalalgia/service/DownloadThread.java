/*
 * Fetches one URL with an HTTP GET, streams the body into a file under the app's download folder
 * and reports to the service's handler: code 3 for each rise of 10 or more points in percent, 2
 * with the file when the body ends, and 4 with a text when an exception occurs. The file is
 * deleted on failure so no partial download remains.
 */
package cn.sylatec.cephalalgia.service;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;

import cn.sylatec.sso.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载文件线程
 */
final class DownloadThread extends Thread {
	private DownloadService service;
	private String url;
	private String name;
	private int id;
	// Last progress reported, per download, so each one starts from 0.
	private int progress;
	DownloadThread(DownloadService service, String url, String name, int id) {
		this.service = service;
		this.url = url;
		this.name = name;
		this.id = id;
	}

	@Override
	public final void run() {
		boolean isCanceled = false;
		File file = null;
		try  {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(this.url);
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();
			InputStream is = entity.getContent();

			if (is != null) {
				// 文件存储
				File rootFile = new File(Environment.getExternalStorageDirectory(), "/dxy");
				if (!rootFile.exists() && !rootFile.isDirectory())
					rootFile.mkdir();
				File dir = new File(AppUtils.getDxyDirectory() + "/cephalalgia/download");
				if ((!dir.getParentFile().exists()) || !dir.exists())
					dir.mkdirs();
				// The name is the Base64 of the full URL plus everything from its last dot, so a
				// URL ending in .pdf keeps .pdf; a URL with no dot makes substring(-1) throw,
				// which the last catch reports as a failure.
				file = new File(AppUtils.getDxyDirectory() + "/cephalalgia/download/" + android.support.v4.a.HttpUtils.encodeBASE64(this.url) + this.url.substring(this.url.lastIndexOf(".")));
				// An older file of the same name is removed so the write starts from an empty
				// file.
				if (file.exists())
					file.delete();
				file.createNewFile();

				// 创建新的文件的输出流，将读取的内容写入到文件中
				BufferedInputStream bis = new BufferedInputStream(is);
				FileOutputStream fos = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				long current = 0; // 已下载的字节数
				int ch = 0;
				byte[] buffer = new byte[1024];
				while ((!isCanceled) && ((ch = bis.read(buffer)) != -1)) {
					// 缓冲区数据依次输出到目标文件
					bos.write(buffer, 0, ch);
					current += ch;

					// 进度每增加10%刷新一次通知
					double percent = ((double) current / length) * 100;
					int p = (int) percent;
					if ((p - this.progress) >= 10) {
						Message msg = this.service.handler.obtainMessage(3, p);
						Bundle data = new Bundle();
						data.putString("name", name);
						msg.setData(data);
						msg.arg1 = id;
						service.handler.sendMessage(msg);
						this.progress = p;
					}
				}
				bos.flush();
				bos.close();
				fos.flush();
				fos.close();
				is.close();
				bis.close();
			}

			if (!isCanceled) {
				Message msg = this.service.handler.obtainMessage(2, file);
				msg.arg1 = id;
				Bundle data = new Bundle();
				data.putString("name", name);
				msg.setData(data);
				service.handler.sendMessage(msg);
				this.progress = 0;
			} else {
				file.delete();
			}
			return;
		} catch (ClientProtocolException e) {
			if (file != null && file.exists())
				file.delete();
			// Protocol errors are caught before IOException, of which ClientProtocolException is a
			// subclass, so they get the network message.
			Message msg = this.service.handler.obtainMessage(4, this.name + "下载失败：网络异常！");
			msg.arg1 = id;
			this.service.handler.sendMessage(msg);
			return;
		} catch (IOException e) {
			if (file != null && file.exists())
				file.delete();
			Message msg = this.service.handler.obtainMessage(4, this.name + "下载失败：文件存储异常");
			msg.arg1 = id;
			this.service.handler.sendMessage(msg);
			return;
		} catch (Exception e) {
			if (file != null && file.exists())
				file.delete();
			Message msg = this.service.handler.obtainMessage(4, this.name + "下载失败," + e.getMessage());
			msg.arg1 = id;
			this.service.handler.sendMessage(msg);
		}
	}
}
