/*
 * Checks each int field of every nested R class except styleable against the runtime resource
 * table: the id must resolve to the class's type name and to the field's name.
 */
package www.jwd168.com;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 资源表中每个名字都落在 R.java 给出的值上
 */
@RunWith(RobolectricTestRunner.class)
public class RTest {

	@Test
	public void everyResourceSitsOnItsRValue() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getClasses()) {
			if (type.getSimpleName().equals("styleable")) {
				continue;
			}
			for (Field f : type.getFields()) {
				int id = f.getInt(null);
				assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
				// An entry name such as Theme.App appears in R as Theme_App, so dots become
				// underscores before comparing.
				assertEquals(type.getSimpleName(), f.getName(), res.getResourceEntryName(id).replace('.', '_'));
			}
		}
	}
}
