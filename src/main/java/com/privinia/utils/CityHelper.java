/*
 * Loads a raw XML resource of provinces and their cities into one in-memory map, built once when
 * the single shared instance is created. init must run with a Context before getInstance, which
 * throws IllegalArgumentException otherwise. Later init calls return the existing instance and
 * ignore their Context. The constructor walks the pull-parser events, starting a new key and list
 * on each province start tag and storing them on its end tag.
 */
package com.privinia.utils;

import android.content.Context;
import android.content.res.Resources;

import com.example.bindbank.R;
import com.privinia.entity.ProvinceCityItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CityHelper {

	private static CityHelper sInstance;

	/**
	 * Keyed by province item, each value lists that province's cities in the order they appear in
	 * the resource.
	 */
	private Map<ProvinceCityItem, List<ProvinceCityItem>> map = new HashMap<ProvinceCityItem, List<ProvinceCityItem>>();

	private CityHelper(Context context) {
		Resources resources = context.getResources();
		InputStream is = resources.openRawResource(R.raw.addresses);
		try {
			XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = pullParserFactory.newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
			int eventType = xmlPullParser.getEventType();
			ProvinceCityItem key = null;
			List<ProvinceCityItem> list = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = xmlPullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("province".equals(nodeName)) {
						list = new ArrayList<ProvinceCityItem>();
						key = new ProvinceCityItem();
						key.setId(xmlPullParser.getAttributeValue(null, "id"));
						key.setName(xmlPullParser.getAttributeValue(null, "name"));
					} else if ("city".equals(nodeName)) {
						ProvinceCityItem item = new ProvinceCityItem();
						item.setId(xmlPullParser.getAttributeValue(null, "id"));
						item.setName(xmlPullParser.nextText());
						list.add(item);
					}
					break;
				case XmlPullParser.END_TAG:
					if ("province".equals(nodeName)) {
						// A province enters the map only once its end tag is read, so an exception
						// mid-province leaves that province out but keeps earlier ones.
						map.put(key, list);
						key = null;
						list = null;
					}
					break;
				default:
					break;
				}
				eventType = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	public static CityHelper init(Context context) {
		if (sInstance == null) {
			sInstance = new CityHelper(context);
		}
		return sInstance;
	}

	public static CityHelper getInstance() {
		if (sInstance == null) {
			throw new IllegalArgumentException("You must init it first");
		}
		return sInstance;
	}

	public Map<ProvinceCityItem, List<ProvinceCityItem>> getMap() {
		return map;
	}

}
