/*
 * Works out the platform tag that payment order numbers carry. getPlat reads phone/config.cfg from
 * the app assets through readToString, parses it into the shared static document, and takes the
 * first PlatName, ConfigUrl and ResUrl elements. If ConfigUrl contains the tag followed by
 * "test.", that local tag is reported at once on the calling thread. Otherwise a new thread
 * downloads ResUrl+ConfigUrl and reports the first non-empty PlatName found there. Results go to
 * an httpListener, so its callbacks may run off the caller's thread.
 */
package com.dravirel.smqy;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ParseXml {

	/**
	 * The parser is built once in the static block and shared by every call, while document is
	 * overwritten on each getPlat call.
	 */
	private static DocumentBuilderFactory dbFactory = null;
	private static DocumentBuilder db = null;
	private static Document document = null;

	static {
		try {
			dbFactory = DocumentBuilderFactory.newInstance();
			db = dbFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	public static void getPlat(final Context mContext,final httpListener listener)
			throws Exception {
		String config = readToString(mContext, "phone/config.cfg");
		if (!config.equals("")) {
			try {
				// db.parse(String) treats its argument as a URI; when that throws, the same text
				// is parsed as UTF-8 bytes, and an error from that second parse escapes getPlat.
				document = db.parse(config);
			} catch (Exception e) {
				document = db.parse(new InputSource(new ByteArrayInputStream(
						config.getBytes("utf-8"))));
			}
			final String plat = document.getElementsByTagName("PlatName").item(
					0).getTextContent().trim();
			final String configUrl = document.getElementsByTagName("ConfigUrl")
					.item(0).getTextContent().trim();
			// For example, plat "abc" with ConfigUrl "abctest.xml" skips the network entirely.
			if (configUrl.contains(plat + "test.")) {
				listener.success(plat);
			} else {
				final String resUrl = document.getElementsByTagName("ResUrl")
						.item(0).getTextContent().trim();
				new Thread() {
					public void run() {
						try {
							URL url = new URL(resUrl + configUrl);
							HttpURLConnection urlConn = (HttpURLConnection) url
									.openConnection();
							urlConn.connect();
							InputStream in = urlConn.getInputStream();
							BufferedReader bufferedReader = new BufferedReader(
									new InputStreamReader(in));
							String readerLine = "";
							String plat = "";
							Pattern pattern = Pattern
									.compile("<PlatName>(.*?)</PlatName>");
							Matcher matcher;
							readerLine = bufferedReader.readLine();
							// Lines are matched one at a time, so only a PlatName opened and
							// closed on the same line is found; an empty match keeps the scan
							// going.
							while (readerLine != null) {
								if (readerLine.contains("<PlatName>")) {
									matcher = pattern.matcher(readerLine);
									if (matcher.find()) {
										plat = matcher.group(1);
										if (!plat.equals("")) {
											break;
										}
									}
								}
								readerLine = bufferedReader.readLine();
							}
							bufferedReader.close();
							urlConn.disconnect();
							// Reports an empty string when no line matched.
							listener.success(plat.trim());
						} catch (Exception e) {
							listener.fail("拉取线上文件错误");
						}
					}
				}.start();
			}

		} else {
			listener.fail("phone/config.cfg内容为空");
		}
	}

	public static String readToString(Context context, String fileName) {
		InputStream input = null;

		try {
			input = context.getAssets().open(fileName);
			// The buffer is sized from available() and filled by one read; an IO failure returns
			// "", which getPlat reports through fail.
			int size = input.available();
			byte[] buffer = new byte[size];
			input.read(buffer);
			input.close();
			return new String(buffer, "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return "";
	}

}
