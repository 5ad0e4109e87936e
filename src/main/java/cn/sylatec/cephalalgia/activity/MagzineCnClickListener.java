package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.common.component.DownloadActivity;
import cn.sylatec.sso.util.AppUtils;

import java.io.File;

/**
 * Read opens the article's PDF from the download folder, downloading it first when it is not
 * there; share hands the title and link to the share helper. Both wait for the article to load.
 */
final class MagzineCnClickListener implements View.OnClickListener {

	private MagzineCnDetailActivity activity;
	private DownloadActivity download;

	MagzineCnClickListener(MagzineCnDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.magazine == null) {
			return;
		}
		if (v.getId() == R.id.item_share) {
			activity.shareToSinaWeibo("", "\u300C" + activity.magazine.getSubtitle() + "\u300D "
					+ activity.magazine.getLink(), new ShareActionListener(new ShareResultHandler(activity)));
			return;
		}
		if (download != null && download.isDownloading()) {
			return;
		}
		String fileName = activity.id + ".pdf";
		File file = new File(AppUtils.getDownloadPath() + File.separator + fileName);
		if (MagzineCnDetailActivity.fileExists(activity, fileName)) {
			MagzineCnDetailActivity.openPdf(activity, file);
		} else {
			download = new DownloadActivity(activity, activity.magazine.getLink(), file, "dialog");
			download.start();
		}
	}
}
