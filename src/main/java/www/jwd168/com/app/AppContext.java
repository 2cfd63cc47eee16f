/*
 * Keeps the Application instance in a static field set in onCreate, so getInstance returns null
 * before that runs. It also caches Serializable objects in app-private files. saveObject writes
 * one; readObject returns it only while the file exists and, when a time limit in milliseconds is
 * given, is young enough, and it deletes stale files.
 */
package www.jwd168.com.app;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AppContext extends Application {

	private static AppContext sInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	public static AppContext getInstance() {
		return sInstance;
	}

	/**
	 * 保存对象
	 * 
	 * @param ser
	 * @param file
	 * @return
	 */
	public boolean saveObject(Serializable ser, String file) {
		boolean result = false;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			// MODE_PRIVATE replaces any existing file of that name; result becomes true only after
			// the write and flush succeed.
			fos = openFileOutput(file, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 读取对象
	 * 
	 * @param file
	 * @return
	 */
	public Serializable readObject(String file, long... time) {
		// A missing or expired file yields null, and delCache removes an expired file so the next
		// read also misses.
		if (!isExistDataCache(file, time)) {
			delCache(file);
			return null;
		}
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = openFileInput(file);
			ois = new ObjectInputStream(fis);
			return (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			// 反序列化失败 - 删除缓存文件
			if (e instanceof InvalidClassException) {
				File data = getFileStreamPath(file);
				data.delete();
			}
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return null;
	}

	// 判断缓存是否可用
	private boolean isEffectiveData(long lastTime, long effectiveTime) {
		// For example, a file modified 5000 ms ago with effectiveTime 60000 is still valid.
		if (System.currentTimeMillis() - lastTime <= effectiveTime) {
			return true;
		}
		return false;
	}

	// 判断缓存数据是否可读
	private boolean isExistDataCache(String cachefile, long... time) {
		boolean exist = false;
		File data = getFileStreamPath(cachefile);
		if (data.exists())
			exist = true;
		boolean persist = false;
		// With no time argument the file never expires, and the short-circuit below keeps time[0]
		// from being read. For example, time {60000} and a file modified 90000 ms ago fails the
		// check, so readObject deletes it.
		if (time == null || time.length == 0) {
			persist = true;
		}
		if (exist && (persist || isEffectiveData(data.lastModified(), time[0]))) {
			return true;
		}
		return false;
	}

	/**
	 * 根据key从文件中移除对应的文件
	 * 
	 * @param key
	 */
	public boolean delCache(String key) {
		boolean isDel = false;
		File data = getFileStreamPath(key);
		if (data.exists()) {
			isDel = data.delete();
		}
		return isDel;
	}
}
