/*
 * Saves the viewer's bitmap as a full-quality JPEG into downloadPath, named after the last path
 * segment of imageUrl, and reports the result with a toast. A file that already has that name is
 * left untouched.
 */
package cn.sylatec.common.imageview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

final class SaveClickListener implements View.OnClickListener {

	private PictureViewer viewer;

	SaveClickListener(PictureViewer viewer) {
		this.viewer = viewer;
	}

	public final void onClick(View paramView) {
		File localFile1 = new File(viewer.downloadPath);
		// If the folder cannot be created, opening the stream below throws, and the catch removes
		// the file and logs the error.
		if (!localFile1.exists()) {
			localFile1.mkdirs();
		}
		// For a URL ending in "/a/b.png" the name is "b.png", even though the bytes are JPEG; a
		// URL with no slash is used whole because lastIndexOf returns -1.
		File localFile = new File(viewer.downloadPath
				+ File.separator
				+ viewer.imageUrl.substring(
						1 + viewer.imageUrl.lastIndexOf("/"),
						viewer.imageUrl.length()));
		if (localFile.exists()){
			Toast.makeText(viewer, "文件已存在", Toast.LENGTH_SHORT).show();
		}else{
			FileOutputStream localFileOutputStream;
			try {
				localFileOutputStream = new FileOutputStream(localFile);
				boolean status = viewer.bitmap.compress(
						Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
				localFileOutputStream.flush();
				localFileOutputStream.close();
				// A file that was not written whole is removed, so a later save can try again.
				if(status){
					Toast.makeText(viewer, "已保存文件到" + localFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
				}else{
					localFile.delete();
				}
			} catch (Exception e) {
				// The catch also covers a null bitmap, as when save is pressed before any image
				// was loaded.
				localFile.delete();
				e.printStackTrace();
			}
		}
	}
}
