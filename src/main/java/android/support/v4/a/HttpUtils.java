/*
 * Collects static helpers for an Android app: a shared Apache HttpClient with request helpers, a
 * letter encoding for serialized objects, Deflater compression, app traffic counting, storage
 * directory lookups that depend on the API level, network and proxy detection, and small string,
 * bit and file-path helpers. Requests flow from get, post and put through getHttpResult to
 * getHttpResponse. getHttpResponse takes the shared client from getHttpClient and, on a non-200
 * reply over a mobile proxy, retries once through the preferred APN proxy. serialize and
 * deserialize are paired through bytesToLetters and lettersToBytes. The state shared between calls
 * is the lazily built client and the deflatedLength counter.
 */
package android.support.v4.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.Article;
import cn.sylatec.sso.http.HttpsSocketFactory;
import cn.sylatec.sso.http.NetworkType;
import cn.sylatec.sso.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.List;
import java.util.zip.Deflater;

import org.apache.commons.codec.Charsets;
import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import u.aly.bR;

public class HttpUtils {
	private static final String TAG = "ContextCompat";
	
	/**
	 * Built once by getHttpClient while holding the class lock, then reused by every request
	 * helper; it owns one pooled, thread-safe connection manager.
	 */
	private static HttpClient myHttpClient;

	/**
	 * Total compressed bytes produced by the most recent deflate call; deflate resets it at the
	 * start, so it always reflects only the last input.
	 */
	public static int deflatedLength;

	/**
	 * The cast to byte keeps the low 8 bits. For example, b=5 (0101) with k=1 and flag true gives
	 * 7, while b=5 with k=2 and flag false gives 1.
	 */
	public static byte setBit(byte b, int k, boolean flag) {
		byte result;
		if (flag)
			result = (byte) ((1 << k) | b);
		else
			result = (byte) (b & (~(1 << k)));
		return result;
	}

	/**
	 * The four slide helpers differ only in the key string they pass.
	 */
	public static int getSlideInFromLeftId(Context context) {
		return u.a.c.a(context).a("umeng_fb_slide_in_from_left");
	}

	/**
	 * getTrafficStats keeps its last counter readings in this private file under "uptr" (sent) and
	 * "dntr" (received).
	 */
	public static SharedPreferences getGeneralConfig(Context context) {
		return context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
	}

	public static SharedPreferences getPreferences(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Reverses serialize by turning letter pairs back into bytes and reading one object. A null or
	 * empty input, or any failure while decoding or reading, returns null.
	 */
	public static Object deserialize(String obj) {
		if (obj != null && obj.length() != 0)
			try {
				ObjectInputStream objectinputstream = new ObjectInputStream(
						new ByteArrayInputStream(lettersToBytes(obj)));
				return objectinputstream.readObject();
			}
			catch (Exception exception) {
				return null;
			}
		else
			return null;
	}

	/**
	 * @return String 序列化对象，并组装成字符串
	 */
	public static String serialize(Serializable obj) {
		// An empty string round-trips through deserialize back to null.
		if (obj == null) {
			return "";
		}
		String lettersStr = null;
		try {
			ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					arrayOutputStream);
			objectOutputStream.writeObject(obj);
			// Closing flushes the object stream, so the byte array holds the complete object
			// before it is encoded.
			objectOutputStream.close();
			lettersStr = bytesToLetters(arrayOutputStream.toByteArray());
		} catch (Exception e) {
			// On failure lettersStr stays null, so callers get null here instead of the "" used
			// for a null object.
			e.printStackTrace();
		}
		return lettersStr;
	}

	/**
	 * Each byte becomes two letters, high nibble first, and each nibble 0–15 maps to 'a'..'p'. For
	 * example, 0x3C gives "dm" and 0xF0 gives "pa". The output is always twice as long as the
	 * input.
	 */
	public static String bytesToLetters(byte bytes[]) {
		StringBuffer stringbuffer = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// The shift binds tighter than the mask, so a negative byte's sign extension is cut
			// away. Without the mask, 0xF0 would give a negative nibble.
			stringbuffer.append((char) (97 + (15 & bytes[i] >> 4)));
			stringbuffer.append((char) (97 + (15 & bytes[i])));
		}

		return stringbuffer.toString();
	}

	/**
	 * 获取应用的流量信息.
	 * 
	 * @return 自上次统计以来的流量增量. <br/>
	 *         无法获取或没有增量时返回null.
	 */
	public static bR getTrafficStats(Context context) {
		/**
		 * 流量统计，sdk 2.2后才有方法.<br/>
		 * android.net.TrafficStats.getUidTxBytes(applicationInfo.uid);<br/>
		 * android.net.TrafficStats.getUidRxBytes(applicationInfo.uid);<br/>
		 */
		bR bRTraffic = null;
		// The counters are read by reflection so the method still runs where TrafficStats is
		// absent. Any exception is logged, and null is returned.
		try {
			bRTraffic = new bR();

			Class<?> clsTrafficStats = Class
					.forName("android.net.TrafficStats");
			Method gUidRxBytesX = clsTrafficStats.getMethod("getUidRxBytes",
					new Class[] { Integer.TYPE });
			Method gUidTxBytesX = clsTrafficStats.getMethod("getUidTxBytes",
					new Class[] { Integer.TYPE });

			ApplicationInfo appInfo = context.getApplicationInfo();
			int iUid = appInfo.uid;
			// Element 0 is received bytes and element 1 is sent bytes for this app's uid.
			long arrTraffics[] = iUid == -1 ? null : new long[] {
					((Long) gUidRxBytesX.invoke(null, new Object[] { iUid }))
							.longValue(),
					((Long) gUidTxBytesX.invoke(null, new Object[] { iUid }))
							.longValue() };

			// Both current totals are saved before the difference is taken, so the next call
			// measures from this reading.
			if ((arrTraffics[0] > 0) && (arrTraffics[1] > 0)) {
				// 保存本次流量统计数
				SharedPreferences preferences = getGeneralConfig(context);
				long up = preferences.getLong("uptr", -1);
				long dn = preferences.getLong("dntr", -1);
				preferences.edit().putLong("uptr", arrTraffics[1])
						.putLong("dntr", arrTraffics[0]).commit();

				// The first call has nothing saved (-1), so it only stores a baseline and returns
				// null. Example: saved up=1000 and dn=5000, now tx=1500 and rx=8000, gives b=3000
				// received and a=500 sent.
				if ((up > 0) && (dn > 0)) {
					arrTraffics[0] = arrTraffics[0] - dn;
					arrTraffics[1] = arrTraffics[1] - up;

					if ((arrTraffics[0] > 0) && (arrTraffics[1] > 0)) {
						// Each difference is cast to int, which keeps only the low 32 bits of a
						// larger increase.
						bRTraffic.b = (int) arrTraffics[0];
						bRTraffic.b(true);

						bRTraffic.a = (int) arrTraffics[1];
						bRTraffic.a(true);
					} else {
						bRTraffic = null;
					}
				} else {
					bRTraffic = null;
				}
			} else {
				bRTraffic = null;
			}
		} catch (Exception e) {
			Log.d("MobclickAgent", "sdk less than 2.2 has get no traffic");
			bRTraffic = null;
		}

		return bRTraffic;
	}

	/**
	 * 按指定编码取字符串的字节并压缩.
	 * 
	 * @throws java.io.UnsupportedEncodingException
	 */
	public static byte[] compress(final String value, String inputEncoding)
			throws UnsupportedEncodingException {
		// A null or empty value returns null, and no bytes are produced.
		if (TextUtils.isEmpty(value)) {
			return null;
		}

		// An unknown encoding name throws UnsupportedEncodingException to the caller.
		return deflate(value.getBytes(inputEncoding));
	}

	/**
	 * Compresses with a default Deflater and drains the output in 8192-byte chunks until
	 * finished() is true. A null or empty input returns null and leaves deflatedLength unchanged.
	 */
	public static byte[] deflate(final byte[] input) {
		if ((input != null) && (input.length > 0)) {
			Deflater compresser = new Deflater();
			compresser.setInput(input);
			compresser.finish();

			byte[] buf = new byte[8192];
			ByteArrayOutputStream os = null;
			byte[] output = null;

			// Reset before the loop, so after the call deflatedLength equals output.length.
			deflatedLength = 0;

			try {
				os = new ByteArrayOutputStream();
				while (true) {
					if (compresser.finished())
						break;
					int cnt = compresser.deflate(buf);
					deflatedLength += cnt;
					os.write(buf, 0, cnt);
				}
				// Frees the Deflater's native memory, which is otherwise held until garbage
				// collection.
				compresser.end();
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						throw HttpUtils.<RuntimeException>sneakyThrow(e);
					}
				}
			}

			// Closing a ByteArrayOutputStream has no effect on its buffer, so the bytes are still
			// readable after the finally block.
			output = os.toByteArray();

			return output;
		} else {
			return null;
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * For example, i=7 and k=1 give 5. The shift count is taken modulo 32.
	 */
	public static int clearBit(int i, int k) {
		return (~(1 << k)) & i;
	}

	public static int getSlideInFromRightId(Context context) {
		return u.a.c.a(context).a("umeng_fb_slide_in_from_right");
	}

	/**
	 * Inverse of bytesToLetters, with two letters per byte, so the input length must be even. For
	 * example, "dm" gives (3<<4)+12 = 60 (0x3C).
	 */
	public static byte[] lettersToBytes(String s) {
		byte bytes[] = new byte[s.length() / 2];
		for (int i = 0; i < s.length(); i += 2) {
			// The high nibble is cast to byte first, so 'p' gives -16. Adding the low nibble in
			// int and casting again restores the right bits: "pa" gives -16 (0xF0).
			bytes[i / 2] = (byte) (s.charAt(i) - 97 << 4);
			bytes[i / 2] = (byte) (s.charAt(i + 1) - 97 + bytes[i / 2]);
		}
		return bytes;

	}

	/**
	 * 获取当前流量的方法.
	 * 
	 * @return 当前流量<br/>
	 *         第0个元素是接收到的流量,单位是bytes.<br/>
	 *         第1个元素是发送出去的流量,单位是bytes.<br/>
	 *         uid为-1时返回null<br/>
	 */
	private static long[] getTrafficBytes(Context context)
			throws ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
			// Uses the same reflective lookup as getTrafficStats, but returns the raw totals
			// without storing them. Reflection failures reach the caller as the declared
			// exceptions.
			Class<?> clsTrafficStats = Class
					.forName("android.net.TrafficStats");
			Method gUidRxBytesX = clsTrafficStats.getMethod("getUidRxBytes",
					new Class[] { Integer.TYPE });
			Method gUidTxBytesX = clsTrafficStats.getMethod("getUidTxBytes",
					new Class[] { Integer.TYPE });

			ApplicationInfo appInfo = context.getApplicationInfo();
			int iUid = appInfo.uid;
			long arrTraffics[] = iUid == -1 ? null : new long[] {
					((Long) gUidRxBytesX.invoke(null, new Object[] { iUid }))
							.longValue(),
					((Long) gUidTxBytesX.invoke(null, new Object[] { iUid }))
							.longValue() };

		return arrTraffics;
	}

	public static final Drawable getDrawable(Context context, int i) {
		// Context.getDrawable exists from API 21 and applies the context's theme. Older levels go
		// through Resources.
		if (Build.VERSION.SDK_INT >= 21) {
			return context.getDrawable(i);
		} else {
			return context.getResources().getDrawable(i);
		}
	}

	/**
	 * These name the layout under external storage: Android/obb/<package> and
	 * Android/data/<package>/files or cache.
	 */
	private static final String DIR_ANDROID = "Android";
	private static final String DIR_OBB = "obb";
	private static final String DIR_FILES = "files";
	private static final String DIR_CACHE = "cache";
	private static final String DIR_DATA = "data";

	/**
	 * Appends each segment to the path in order. A null base makes the first segment a relative
	 * path, and null segments are skipped. For example, (/sdcard, "Android", "obb", "pkg") gives
	 * /sdcard/Android/obb/pkg.
	 */
	private static File buildPath(File file, String... ss) {
		int i = ss.length;
		int j = 0;
		File next;
		File current;
		for (current = file; j < i; current = next) {
			String s = ss[j];
			if (current == null)
				next = new File(s);
			else
				next = s == null ? current : new File(current, s);
			j++;
		}

		return current;
	}

	private static File getObbDir(Context context) {
		return context.getObbDir();
	}

	/**
	 * API 19+ returns one entry per storage volume, and API 11–18 wraps the single primary
	 * directory. Older levels build the path by hand; either way the result is an array.
	 */
	public static File[] getObbDirs(Context context) {
		int i = Build.VERSION.SDK_INT;
		File file;
		File dirs[];
		if (i >= 19)
			dirs = context.getObbDirs();
		else {
			if (i >= 11)
				file = context.getObbDir();
			else
				file = buildPath(Environment.getExternalStorageDirectory(),
						"Android", "obb", context.getPackageName());
			dirs = new File[] { file };
		}

		return dirs;
	}

	/**
	 * Below API 21 it falls back to dataDir/code_cache, creating the directory if needed; it
	 * returns null if the directory cannot be created.
	 */
	public final File getCodeCacheDir(Context context) {
		if (Build.VERSION.SDK_INT >= 21)
			return context.getCodeCacheDir();
		ApplicationInfo applicationinfo = context.getApplicationInfo();
		return createFilesDir(new File(applicationinfo.dataDir, "code_cache"));
	}

	/**
	 * Uses the same fallback as getCodeCacheDir, but with dataDir/no_backup.
	 */
	public final File getNoBackupFilesDir(Context context) {
		if (Build.VERSION.SDK_INT >= 21)
			return context.getNoBackupFilesDir();
		ApplicationInfo applicationinfo = context.getApplicationInfo();
		return createFilesDir(new File(applicationinfo.dataDir, "no_backup"));
	}

	/**
	 * Synchronized so two callers do not race on mkdirs. The second exists() check accepts a
	 * directory that another writer created between the checks.
	 */
	private static synchronized File createFilesDir(File file) {
		if (!file.exists()) {
			if (!file.mkdirs() && !file.exists()) {
				Log.w(TAG, (new StringBuilder())
						.append("Unable to create files subdir ")
						.append(file.getPath()).toString());
				file = null;
			}
		}

		return file;
	}

	public static int getSlideOutFromLeftId(Context context) {
		return u.a.c.a(context).a("umeng_fb_slide_out_from_left");
	}

	/**
	 * Type 1 means Wi-Fi, 2 means mobile, and 3 means mobile with a system default proxy. Only
	 * type 3 sets a proxy, and it sets it on the whole client, so the proxy stays for all later
	 * requests on that client.
	 */
	public static boolean checkAndSetWap(Context context, HttpClient client) {
		NetworkType nw = new NetworkType();
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		boolean wap = false;
		if (info != null && info.isAvailable()) {
			String type = info.getTypeName();
			if (type.equalsIgnoreCase("WIFI")) {
				nw.setType(1);
			} else if (type.equalsIgnoreCase("MOBILE")) {
				nw.setType(2);
				String proxyHost = android.net.Proxy.getDefaultHost();
				if (!TextUtils.isEmpty(proxyHost)) {
					nw.setType(3);
					nw.setProxyHost(proxyHost);
					nw.setProxyPort(android.net.Proxy.getDefaultPort());
				}
			}

		}

		if (nw.getType() == 3) {
			String proxy = nw.getProxyHost();
			int port = nw.getProxyPort();
			Uri uri = Uri
					.parse("content://telephony/carriers/preferapn");
			Cursor mCursor = context.getContentResolver().query(uri, null,
					null, null, null);
			// If the preferred APN row names a proxy, it replaces the system default host, and the
			// port is forced to 80. Otherwise the system host and port are kept.
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToNext();
				String current_proxy = mCursor.getString(mCursor
						.getColumnIndex("proxy"));
				if (current_proxy != null && current_proxy.trim().length() > 0) {
					proxy = current_proxy;
					port = 80;
				}
			}
			HttpHost hh = new HttpHost(proxy, port);
			client.getParams().setParameter(
					ConnRoutePNames.DEFAULT_PROXY, hh);
			wap = true;
		}
		return wap;
	}

	/**
	 * 清除网络访问的 Cookie
	 */
	public static void clearCookie() {
		// Swaps in an empty store on the shared client, which drops every cookie it held.
		BasicCookieStore store = new BasicCookieStore();
		((DefaultHttpClient) getHttpClient()).setCookieStore(store);
	}

	/**
	 * Settings: HTTP/1.1, UTF-8, no Expect-Continue, a pool of at most 5 connections (5 per
	 * route), 30 s limits for pool wait, connect and read, and 8 KB socket buffers. https on port
	 * 443 goes through HttpsSocketFactory, built from a freshly loaded empty key store, with
	 * strict hostname checking.
	 */
	public static synchronized HttpClient getHttpClient() {
		if (myHttpClient == null) {
			try {
				final HttpParams params = new BasicHttpParams();
				HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
				HttpProtocolParams.setUseExpectContinue(params, false);
				params.setParameter("Proxy-Connection", "Keep-Alive");
				ConnManagerParams.setMaxConnectionsPerRoute(params,
						new ConnPerRouteBean(5));
				ConnManagerParams.setMaxTotalConnections(params, 5);
				ConnManagerParams.setTimeout(params, 30000);
				HttpConnectionParams.setConnectionTimeout(params, 30000);
				HttpConnectionParams.setSoTimeout(params, 30000);
				HttpConnectionParams.setSocketBufferSize(params, 8192);
				KeyStore localKeyStore = KeyStore.getInstance(KeyStore
						.getDefaultType());
				localKeyStore.load(null, null);
				SSLSocketFactory socketFactory = new HttpsSocketFactory(localKeyStore);
				socketFactory
						.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
				SchemeRegistry schemeRegistry = new SchemeRegistry();
				schemeRegistry.register(new Scheme("http", PlainSocketFactory
						.getSocketFactory(), 80));
				schemeRegistry.register(new Scheme("https", socketFactory, 443));
				ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
						params, schemeRegistry);
				myHttpClient = new DefaultHttpClient(manager, params);
			} catch (Exception e) {
				// When building fails, a default client is returned but not stored, so the next
				// call tries to build again.
				return new DefaultHttpClient();
			}
		}
		// Every call installs a new empty cookie store on the shared client, so cookies from
		// earlier responses are never sent on requests made through a later getHttpClient call.
		BasicCookieStore store = new BasicCookieStore();
		((DefaultHttpClient) myHttpClient).setCookieStore(store);

		return myHttpClient;
	}

	/**
	 * Method codes are 0 GET, 1 POST with a form body, 2 PUT with a form body, 3 DELETE, and 4
	 * multipart POST. The response is returned only when the final status is 200; in every other
	 * case the method returns null.
	 */
	public static HttpResponse getHttpResponse(Context context, int method,
			String url, List nvps) {
		HttpRequestBase request = null;
		HttpResponse response = null;
		HttpClient client = null;
		try {
			client = getHttpClient();
			switch (method) {
			case 0:// GET请求
				request = new HttpGet(url);
				break;
			case 1:// POST请求
				HttpPost httpPost = new HttpPost(url);
				if (nvps != null) {
					// The list elements are used as NameValuePair, and the form is URL-encoded in
					// UTF-8.
					httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
				}
				request = httpPost;
				break;
			case 2:// PUT请求
				HttpPut httpPut = new HttpPut(url);
				if (nvps != null) {
					httpPut.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
				}
				request = httpPut;
				break;
			case 3:// DELETE请求
				request = new HttpDelete(url);
				break;
			case 4:// POST请求
				HttpPost post = new HttpPost(url);
				if (nvps != null) {
					MultipartEntity multiPartEntity = new MultipartEntity(
							HttpMultipartMode.RFC6532, null,  Charset.forName(HTTP.UTF_8));
					for (int index = 0; index < nvps.size(); index++) {
						// Only the exact name "uploadFile" is sent as a file part, with its value
						// read as a file path. Every other pair becomes a UTF-8 text/plain part,
						// and repeated names add repeated parts.
						if (((NameValuePair) nvps.get(index)).getName().equals(
								"uploadFile")) {
							multiPartEntity.addPart(
									((NameValuePair) nvps.get(index)).getName(),
									new FileBody(
											new File(
													((NameValuePair) nvps
															.get(index))
															.getValue())));
						} else {
							multiPartEntity.addPart(
									((NameValuePair) nvps.get(index)).getName(),
									new StringBody(
											((NameValuePair) nvps.get(index))
													.getValue(), ContentType.create("text/plain", HTTP.UTF_8)));
						}
					}
					post.setEntity(multiPartEntity);
				}
				request = post;
				break;
			}

			response = client.execute(request);
			// A non-200 reply triggers the same network classification as checkAndSetWap.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {// 网络错误，切换
				NetworkType nw = new NetworkType();
				ConnectivityManager manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = manager.getActiveNetworkInfo();
				boolean wap = false;
				if (info != null && info.isAvailable()) {
					String type = info.getTypeName();
					if (type.equalsIgnoreCase("WIFI")) {
						nw.setType(1);
					} else if (type.equalsIgnoreCase("MOBILE")) {
						nw.setType(2);
						String proxyHost = android.net.Proxy.getDefaultHost();
						if (!TextUtils.isEmpty(proxyHost)) {
							nw.setType(3);
							nw.setProxyHost(proxyHost);
							nw.setProxyPort(android.net.Proxy.getDefaultPort());
						}
					}
				}

				if (nw.getType() == 3) {
					String proxy = nw.getProxyHost();
					int port = nw.getProxyPort();
					Uri uri = Uri
							.parse("content://telephony/carriers/preferapn");
					Cursor mCursor = context.getContentResolver().query(uri,
							null, null, null, null);
					if (mCursor != null && mCursor.getCount() > 0) {
						mCursor.moveToNext();
						String current_proxy = mCursor.getString(mCursor
								.getColumnIndex("proxy"));
						if (current_proxy != null
								&& current_proxy.trim().length() > 0) {
							proxy = current_proxy;
							port = 80;
						}
					}
					HttpHost hh = new HttpHost(proxy, port);
					// The proxy is set on this request only, so later requests on the shared client
					// follow the network they find then.
					request.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, hh);
					wap = true;
				}

				if (wap) {
					// There is only one retry, and its response replaces the first one for the
					// status check below.
					response = client.execute(request);
				}
			}

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return response;
			}
			// The refused reply's body is read off, so its connection goes back to the shared pool.
			if (response.getEntity() != null) {
				response.getEntity().consumeContent();
			}
		} catch (Exception e) {
			// Every exception, including connection and timeout failures, is logged and turns into
			// a null return.
			Log.e("MyHttpClient", "网络错误" + e.getMessage());
		}
		return null;
	}

	/**
	 * The body is decoded with the charset from the Content-Type header if there is one, else
	 * UTF-8. A null response, a missing body or a read failure all return "", so callers cannot
	 * tell an error from an empty reply.
	 */
	public static String getHttpResult(Context context, int method,
			String url, List nvps) {
		HttpResponse response = getHttpResponse(context, method,
				url, nvps);
		if (response != null) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				String restr = null;
				try {
					restr = EntityUtils.toString(entity, HTTP.UTF_8);
					if (restr != null) {
						return restr;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (IOException e) {
				}
			}
		}
		return "";
	}

	/**
	 * The type stays as the NetworkType constructor left it when there is no usable network or the
	 * network is neither Wi-Fi nor mobile.
	 */
	public static NetworkType getNetworkType(Context context) {
		NetworkType nw = new NetworkType();
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();

		if (info != null && info.isAvailable()) {
			String type = info.getTypeName();
			if (type.equalsIgnoreCase("WIFI")) {
				nw.setType(1);
			} else if (type.equalsIgnoreCase("MOBILE")) {
				nw.setType(2);
				String proxyHost = android.net.Proxy.getDefaultHost();
				if (!TextUtils.isEmpty(proxyHost)) {
					nw.setType(3);
					nw.setProxyHost(proxyHost);
					nw.setProxyPort(android.net.Proxy.getDefaultPort());
				}
			}

		}
		return nw;
	}

	/**
	 * Returns true unless the package manager throws NameNotFoundException for the name.
	 */
	public static boolean isPackageInstalled(String packName, Context context) {
		boolean hasInstalled = true;
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			hasInstalled = false;
		}
		return hasInstalled;
	}

	public static Intent makeMainActivity(ComponentName componentname) {
		return Intent.makeMainActivity(componentname);
	}

	private static String newString(byte bytes[], Charset charset) {
		String s;
		if (bytes == null) {
			s = null;
		} else {
			s = new String(bytes, charset);
		}
		return s;
	}

	/**
	 * A null input gives null; otherwise the bytes are decoded as UTF-8.
	 */
	public static String newStringUtf8(byte bytes[]) {
		String str;
		if (bytes == null) {
			str = null;
		} else {
			return newString(bytes, Charsets.UTF_8);
		}
		return str;
	}

	/**
	 * 测试网络连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			return true;
		}
		return false;
	}

	/***
	 * 执行一个HTTP POST请求，返回请求响应的内容
	 * 
	 * @param url
	 *            请求的URL地址
	 * @param nvps
	 *            请求的参数,可以为null
	 * @return 返回请求响应的内容
	 */
	public static String post(Context context, String url, List nvps) {
		// The parameter list may be null, which sends a POST with no body.
		return getHttpResult(context, 1, url, nvps);
	}

	/***
	 * 执行一个http put请求，并获取请求返回结果
	 */
	public static String put(Context context, String url, List nvps) {
		return getHttpResult(context, 2, url, nvps);
	}

	/***
	 * 执行一个http get请求，并获取请求返回结果
	 */
	public static String get(Context context, String url) {
		return getHttpResult(context, 0, url, null);
	}

	/**
	 * The Toast constructor needs a thread with a Looper, so this is normally called on the main
	 * thread. The message goes into the toast_msg view of the inflated layout.
	 */
	public static void showStyledToast(Context context, String msg) {
		final Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(
				R.layout.toast_custom_layout, null);
		((TextView) v.findViewById(R.id.toast_msg)).setText(msg);
		toast.setView(v);
		toast.show();
	}

	private static void startActivities(Context context, Intent intents[]) {
		context.startActivities(intents);
	}
	
	private static void startActivities(Context context, Intent intents[], Bundle bundle) {
		context.startActivities(intents, bundle);
	}

	
	public static boolean startActivitiesCompat(Context context, Intent intents[]) {
		return startActivitiesCompat(context, intents, null);
	}
	
	/**
	 * API 16+ passes the options bundle, API 11–15 starts the activities without it, and older
	 * levels start nothing and return false, so the caller must handle that case itself.
	 */
	public static boolean startActivitiesCompat(Context context, Intent intents[], Bundle bundle){
		boolean flag = true;
		int i = Build.VERSION.SDK_INT;
		if (i >= 16) {
			context.startActivities(intents, bundle);
		} else {
			if (i >= 11) {
				context.startActivities(intents);
			} else {
				flag = false;
			}
		}
		return flag;
	}
	public static void warnDeprecation(String oldAttr, String newAttr) {
		Log.w("PullToRefresh", (new StringBuilder()).append(
				"You're using the deprecated ").append(oldAttr).append(
				" attr, please switch over to ").append(newAttr).toString());
	}

	/**
	 * 对html字符串过滤
	 */

	public static String remove_p_tag(String content) {
		content = content.replaceAll("<p>", "");// 去掉p标签
		content = content.replaceAll("</p>", "");

		content = content.replaceAll("\t", ""); // 去掉 "\t"
		content = content.replaceAll("<br />", "\n"); // 将<br />替换为\n
		content = content.trim();// 去掉两边的空白符
		return content;
	}

	/** 获取列表大图地址 */
	public static String getBigImageUrl(Article article) {
		String imageUrl = "";
		if (AppUtils.isNotBlank(article.titleImg)) {

			imageUrl = article.titleImg;
			if (imageUrl.endsWith("_small.png")) {
				// 去掉_small.png
				imageUrl = imageUrl.substring(0, imageUrl.length() - 10);
				// 加上.png
				imageUrl += ".png";
			} else if (imageUrl.endsWith("_small.jpg")) {
				// 去掉_small.jpg
				imageUrl = imageUrl.substring(0, imageUrl.length() - 10);
				// 加上.jpg
				imageUrl += ".jpg";
			}

		} else {
			imageUrl = article.appImg;
		}
		return imageUrl;
	}

	/** 获取列表大图地址 */
	public static String getBigImageUrl(String _imageUrl) {
		String imageUrl = _imageUrl;

		if (AppUtils.isNotBlank(_imageUrl)) {
			imageUrl = _imageUrl;
			if (imageUrl.endsWith("_small.png")) {
				// 去掉_small.png
				imageUrl = imageUrl.substring(0, imageUrl.length() - 10);
				// 加上.png
				imageUrl += ".png";
			} else if (imageUrl.endsWith("_small.jpg")) {
				// 去掉_small.jpg
				imageUrl = imageUrl.substring(0, imageUrl.length() - 10);
				// 加上.jpg
				imageUrl += ".jpg";
			}
		}
		return imageUrl;
	}

	/** 网络加载图片 */
	public static Bitmap getUrlImage(String _urlStr) throws IOException {
		Bitmap bitmap = null;
		URL url;
		HttpURLConnection con = null;
		InputStream is = null;

		try {

			String newUrl = _urlStr.replace(" ", "%20").trim();
			url = new URL(newUrl);

			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("GET");
			con.setConnectTimeout(20000);
			con.setReadTimeout(20000);

			con.setRequestProperty("Accept-Encoding", "gzip,deflate");
			con.setRequestProperty("Accept-Charset", "GB2312,utf-8;q=0.7,*;q=0.7");
			con.setRequestProperty("Connection", "keep-alive");
			con.connect();

			int statusCode = con.getResponseCode();
			if (statusCode != HttpURLConnection.HTTP_OK) {
				con.disconnect();
				return bitmap;
			}

			is = con.getInputStream();
			byte[] bytes = getBytes(is);

			if (bytes != null) {

				bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

				try {
					is.close();
					con.disconnect();
				} catch (Exception e) {

				}
			}

		} catch (Exception e) {

		}

		return bitmap;
	}

	/**
	 * 获取InputStream中的字节码
	 * 
	 * @param is
	 */
	private static byte[] getBytes(InputStream is) throws IOException {
		int len;
		int size = 1024;
		byte[] buf;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		buf = new byte[size];
		while ((len = is.read(buf, 0, size)) != -1) {
			bos.write(buf, 0, len);
			bos.flush();
		}
		buf = bos.toByteArray();

		return buf;
	}

	/** 编码 */
	public static String encodeBASE64(String input) {
		String result = null;
		try {
			if (input != null)
				result = new String(Base64.encodeBase64URLSafe(input.getBytes()));
		} catch (Exception ex) {
		}
		return result;
	}

	private static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}

	/**
	 * Uses the same API-level split as getObbDirs, with Android/data/<package>/cache as the
	 * hand-built path below API 8.
	 */
	public static File[] getExternalCacheDirs(Context context) {
		int i = Build.VERSION.SDK_INT;
		File file;
		File dirs[];
		if (i >= 19)
			dirs = context.getExternalCacheDirs();
		else {
			if (i >= 8)
				file = context.getExternalCacheDir();
			else
				file = buildPath(Environment.getExternalStorageDirectory(),
						"Android", "data", context.getPackageName(), "cache");
			dirs = new File[] { file };
		}

		return dirs;

	}

	private static File getExternalFilesDir(Context context, String s) {
		return context.getExternalFilesDir(s);
	}

	/**
	 * A null type s is skipped by buildPath, so the hand-built path ends at the files folder.
	 */
	public static File[] getExternalFilesDirs(Context context, String s) {
		int i = Build.VERSION.SDK_INT;
		File file;
		File dirs[];
		if (i >= 19)
			dirs = context.getExternalFilesDirs(s);
		else {
			if (i >= 8)
				file = context.getExternalFilesDir(s);
			else
				file = buildPath(Environment.getExternalStorageDirectory(),
						"Android", "data", context.getPackageName(), "files",
						s);
			dirs = new File[] { file };
		}
		return dirs;
	}

	/**
	 * Appends the class name, '{' and the identity hash in hex, with no closing brace, so the
	 * caller finishes the tag. Anonymous classes have an empty simple name and fall back to the
	 * part after the last dot, for example "Outer$1".
	 */
	public static void buildShortClassTag(Object obj, StringBuilder stringbuilder) {

		if (obj == null) {
			stringbuilder.append("null");
		} else {
			String simpleName = obj.getClass().getSimpleName();

			if (simpleName == null || simpleName.length() <= 0) {
				simpleName = obj.getClass().getName();
				final int end = simpleName.lastIndexOf('.');
				if (end > 0) {
					simpleName = simpleName.substring(end + 1);
				}
			}

			stringbuilder.append(simpleName);
			stringbuilder.append('{');
			stringbuilder.append(Integer.toHexString(System
					.identityHashCode(obj)));
		}

	}

	/**
	 * 单纯的获取日期
	 */
	public static String getDateString(String data) {
		// Returns the text before the first space, or the whole string if there is none. Example:
		// "day time" gives "day".
		String[] split = data.split(" ");
		return split[0];
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param fileName
	 */
	public static boolean isFileExist(String fileName) {

		// Creates the download folder as a side effect. The stored name is the Base64 of the full
		// fileName plus the text from its last dot, so fileName must contain a dot. Example:
		// "clip.mp4" gives "Y2xpcC5tcDQ.mp4".
		File f = new File(cn.sylatec.sso.util.AppUtils.getAppDirectory()
				+ "/cephalalgia/download");
		if (!f.getParentFile().exists() || !f.exists()) {
			f.mkdirs();
		}
		String string = cn.sylatec.sso.util.AppUtils.getAppDirectory()
				+ "/cephalalgia/download/"
				+ encodeBASE64(fileName)
				+ fileName.substring(fileName.lastIndexOf("."));

		File file = new File(string);
		return file.exists();
	}

	/**
	 * 获取文件对象
	 * 
	 * @param fileName
	 */
	public static File getVideoFile(String fileName) {

		// Builds the same path as isFileExist and returns the File whether or not it exists.
		File f = new File(cn.sylatec.sso.util.AppUtils.getAppDirectory()
				+ "/cephalalgia/download");
		if (!f.getParentFile().exists() || !f.exists()) {
			f.mkdirs();
		}
		String string = cn.sylatec.sso.util.AppUtils.getAppDirectory()
				+ "/cephalalgia/download/"
				+ encodeBASE64(fileName)
				+ fileName.substring(fileName.lastIndexOf("."));

		return new File(string);
	}

	/**
	 * 去除回车多余行
	 * 
	 * @param content
	 */
	public static String filterN(String content) {
		// A single pass turns "\n\n\n" into "\n\n", so the loop repeats until no pair is left.
		// Example: "a\n\n\n\nb" becomes "a\n\nb", then "a\nb".
		while (content.indexOf("\n\n") != -1) {
			content = content.replaceAll("\n\n", "\n");
		}
		return content;
	}

	/**
	 * The shift count is taken modulo 32. For example, i=4 and j=0 with flag true give 5.
	 */
	public static int setBit(int i, int j, boolean flag) {
		int result;
		if (flag)
			result = (1 << j) | i;
		else
			result = (~(1 << j)) & i;
		return result;
	}

	/**
	 * The byte is sign-extended before the mask, so bit 7 of -128 reads as set. Example: value 5
	 * has bit 2 set and bit 1 clear.
	 */
	public static boolean isBitSet(byte value, int j) {
		boolean flag;
		if ((value & (1 << j)) != 0)
			flag = true;
		else
			flag = false;
		return flag;
	}

	public static boolean isBitSet(int i, int j) {
		boolean flag;
		if ((i & (1 << j)) != 0)
			flag = true;
		else
			flag = false;
		return flag;
	}

	public static int getSlideOutFromRightId(Context context) {
		return u.a.c.a(context).a("umeng_fb_slide_out_from_right");
	}
}
