/*
 * Downloads a URL's body into a file under the 12366 folder of external storage, then hands that
 * file to a FileOpener. The target path is checked against the base folder before any connection
 * is opened. The body is copied in 1 KB reads, and a failed download leaves no file behind.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.os.Environment;

import com.gartezo.nsfw12366.listener.FileOpener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 网络文件下载工具类
 *
 */
public class FileDownloader {
	private static final String baseDir = Environment.getExternalStorageDirectory()+"/12366/";//默认基目录

	public void download(String urlStr,String path,FileOpener fileOpener,Context context) throws IOException {
		InputStream inStream = null;
		OutputStream outStream = null;
		File basePath=new File(baseDir);
		if (!basePath.exists()) {
			// mkdir creates only the last level, and its result is not checked.
			basePath.mkdir();
		}
		File openFile=new File(baseDir+path);
		// A path such as "../x" resolves outside the base folder and is rejected here, before any
		// network access.
		if (!isInsideBase(basePath, openFile)) {
			throw new IOException("Invalid file path: " + path);
		}
		try {
			URL url = new URL(urlStr);
			URLConnection conn = url.openConnection();
			int length = conn.getContentLength();
			System.out.println("长度 :" + length);
			inStream  = conn.getInputStream();
			byte[] buf = new byte[1024];
			int i = -1;
			outStream = new FileOutputStream(openFile);
			while ((i = inStream.read(buf)) != -1) {
				outStream.write(buf, 0, i);
			}
			// The opener is called only after the whole body has been written. A failure inside the
			// try removes the partial file and reaches the caller.
			fileOpener.openFile(context,openFile);

		} catch (Exception e) {
			e.printStackTrace();
			openFile.delete();
			throw e;
		}finally {
			if(inStream!=null){
				try {
					inStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if(outStream!=null){
				try {
					outStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static boolean isInsideBase(File base, File file) throws IOException {
		// The trailing separator stops a sibling such as 12366abc from passing the prefix test. An
		// empty path resolves to the base itself, which also fails.
		String basePrefix = base.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(basePrefix);
	}
}
