/*
 * Wraps either a JSONObject or a JSONArray and reads values by dotted paths such as
 * list[0].item[1].number. The constructor cuts stray text around the outer braces or brackets,
 * tests the shape and chooses the mode recorded in isJson, and every other method branches on that
 * flag. getObject turns a path into name and index steps and walks them. The typed getters convert
 * its result and give defaults for missing values. The mutators change the wrapped object or
 * rebuild the array, and several of them catch exceptions, which leaves the data unchanged when a
 * step fails.
 */
package com.bralarex.app.framework.util;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FXJson {
	// 数据内容
	private JSONObject dataObj;
	private JSONArray dataArr;
	/**
	 * True means dataObj holds the data, false means dataArr does; the other field goes unused.
	 */
	private boolean isJson = false; // 数据内容是 json 还是 Arr

	public FXJson() {
		this.dataObj = new JSONObject();
		this.isJson = true;
	}

	/**
	 * A JSONObject or JSONArray is taken as it is and a Map is wrapped; anything else is parsed as
	 * text, taken from a Message's Bundle entry result or from toString.
	 */
	public FXJson(Object data) {
		if (data instanceof JSONObject) {
			this.dataObj = (JSONObject) data;
			this.isJson = true;
		} else if (data instanceof JSONArray) {
			this.dataArr = (JSONArray) data;
			this.isJson = false;
		} else if (data instanceof Map) {
			this.dataObj = new JSONObject((Map) data);
			this.isJson = true;
		} else {
			// Text is trimmed first, so a reply such as abc{"a":1}xyz becomes {"a":1} before the
			// shape test.
			String dataStr = "";
			if (data instanceof Message) {
				dataStr = FXJson.trimErr(((Message) data).getData()
						.get("result").toString());
			} else {
				dataStr = FXJson.trimErr(data.toString());
			}

			// Only the bracket shape is tested here; (?s) lets "." cross line breaks.
			if (("").equals(dataStr.replaceAll("(?s)^ *\\{.*\\} *$", ""))) {
				// 屏蔽前后的空格与判断格式 是{}格式的
				this.dataObj = (JSONObject) FXJson.init(dataStr);
				this.isJson = true;
			} else if (("").equals(dataStr.replaceAll("(?s)^ *\\[.*\\] *$", ""))) {
				// 判断格式是[]格式的
				this.dataArr = (JSONArray) FXJson.init(dataStr);
				this.isJson = false;
			}
		}
	}

	/**
	 * 初始化数据
	 * 
	 * @param data
	 * @return 可能是 json 或 arr
	 */
	public static Object init(String data) {
		// Returns a JSONObject for text shaped like {...} and a JSONArray for [...]. Any other
		// shape, or a parse that throws, gives an empty JSONObject.
		try {
			if (("").equals(data.replaceAll("(?s)^ *\\{.*\\} *$", ""))) {
				// 屏蔽前后的空格与判断格式 是{}格式的
				return new JSONObject(data);
			} else if (("").equals(data.replaceAll("(?s)^ *\\[.*\\] *$", ""))) {
				// 判断格式是[]格式的
				return new JSONArray(data);

			}
		} catch (Exception e) {
		}
		return new JSONObject();

	}

	/**
	 * 清理前后的空格与杂质
	 * 
	 * @param data
	 * @return
	 */
	public static String trimErr(String data) {
		// Null or blank input becomes {}, an object to parse.
		if (data == null || data.trim().equals("")) {
			data = "{}";
		}
		int firstObj = data.indexOf("{");
		int firstArr = data.indexOf("[");

		// The opener that comes first decides the cut: everything before the first { and after the
		// last } goes, or the same with [ and ]. Example: x[1,{"a":2}]y has [ at 1 before { at 4,
		// so it becomes [1,{"a":2}]. Text with neither opener is cut to nothing.
		if (firstArr == -1 || (firstObj != -1 && firstObj < firstArr)) {
			data = data.replaceFirst("^[^\\{]+", "").replaceFirst("[^\\}]+$",
					"");
		} else {
			data = data.replaceFirst("^[^\\[]+", "").replaceFirst("[^\\]]+$",
					"");
		}

		return data;
	}

	/**
	 * 获取json中的指定key的值
	 * 
	 * @param key
	 *            如:list[0].item[1].number
	 * @return 返回值不一定，可能是JSONArray JSONObject String
	 */
	public Object getObject(String key) {
		Object dataObj = null;
		try {
			if (this.isJson) {
				dataObj = this.dataObj;
			} else {
				dataObj = this.dataArr;
			}

			// 把 key 转成 [[名称或下标,"json"或"arr"],...] 形式
			String keyArrStr = key
					.replaceAll("\\[([0-9]+)\\]", "[$1,\"arr\"],")
					.replaceAll("\\.([^\\.^\\[^,]+)", "[\"$1\",\"json\"],")
					.replaceAll("^([^\\.^\\[^,]+)", "[\"$1\",\"json\"],")
					.replaceAll(",+$", "");
			// The four replacements rewrite the path as JSON pairs of step and kind, so
			// list[0].item becomes ["list","json"],[0,"arr"],["item","json"], which is bracketed
			// and parsed here. A path that starts with [n] reads from an array root.
			JSONArray keyArr = new JSONArray("[" + keyArrStr + "]");
			for (int i = 0; i < keyArr.length(); i++) {
				JSONArray oneKeyArr = keyArr.getJSONArray(i);
				if ("json".equals(oneKeyArr.getString(1))) {
					// A missing name or an index out of range throws, and so does a step of the
					// wrong kind through the cast; the catch turns each of these into null.
					dataObj = ((JSONObject) dataObj).get(oneKeyArr.getString(0));
				} else if ("arr".equals(oneKeyArr.getString(1))) {
					dataObj = ((JSONArray) dataObj).get(oneKeyArr.getInt(0));
				}
			}
			// JSON null, blank strings and the literal text null all come back as null, so the
			// typed getters treat them as missing.
			if (dataObj != null && !"".equals(dataObj.toString().trim())
					&& !"null".equals(dataObj.toString().trim())) {
				return dataObj;
			}

		} catch (Exception e) {
		}
		return null;

	}

	/**
	 * 获取json中的指定key的值的 类型的 boolean值
	 * 
	 * @param key
	 *            如:list[0].item[1].number
	 * @return 返回正常boolean类型
	 */
	public boolean getBoolean(String key) {
		Object out = getObject(key);
		// Only a value whose text is exactly 1 is true; JSON true, whose text is true, reads as
		// false.
		if (out != null && "1".equals(out.toString())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取json中的指定key的值的int
	 * 
	 * @param key
	 *            如:list[0].item[1].number
	 * @return 返回正常int类型
	 */
	public Integer getInt(String key) {
		Object out = getObject(key);
		if (out == null) {
			return 0;
		} else {
			// A missing value gives 0, but text that is not an integer, such as 1.5, throws
			// NumberFormatException to the caller; getLon, getDouble and getFloat follow the same
			// rule.
			return Integer.valueOf(out.toString());
		}

	}

	/**
	 * 获取json中的指定key的值的long
	 * 
	 * @param key
	 *            如:list[0].item[1].number
	 * @return 返回正常long类型
	 */
	public Long getLon(String key) {
		Object out = getObject(key);
		if (out == null) {
			return 0L;
		} else {
			return Long.valueOf(out.toString());
		}

	}

	public String getStr(String key) {
		Object out = getObject(key);
		if (out == null) {
			// A missing, null or blank value reads as an empty string.
			return "";
		}
		return out.toString();
	}

	/**
	 * 获取double的值
	 * 
	 * @return
	 */
	public Double getDouble(String key) {
		Object out = getObject(key);
		if (out == null) {
			return 0D;
		}
		return Double.valueOf(out.toString());
	}

	/**
	 * 获取Float的值
	 * 
	 * @return
	 */
	public Float getFloat(String key) {
		Object out = getObject(key);
		if (out == null) {
			return 0f;
		}
		return Float.valueOf(out.toString());
	}

	/**
	 * 获取json中的指定key的值的
	 * 
	 * @param key
	 *            如:list[0].item[1].number
	 * @return 返回正常的JSONArray类型
	 */
	public JSONArray getJSONArray(String key) {
		// A missing value returns null; a value of another type throws ClassCastException.
		return (JSONArray) getObject(key);
	}

	/**
	 * 获取json中的指定key的值的
	 * 
	 * @param key
	 *            如:list[0].item[1].number
	 * @return 返回正常的JSONObject类型
	 */
	public JSONObject getJSONObject(String key) {
		return (JSONObject) getObject(key);
	}

	/**
	 * 获去某一数据包的FX类型
	 * 
	 * @param key
	 *            如:list[0].item[1].number
	 * @return
	 */
	public FXJson getFX(String key) {
		Object out = getObject(key);
		// A missing value gives an empty object instead of null, so chained reads fall back to
		// defaults.
		return new FXJson(out == null ? "{}" : out.toString());
	}

	/**
	 * 获取List FXJson 的
	 * 
	 * @param key
	 *            如:list[0].item[1].number
	 * @return
	 */
	public List<FXJson> getFXList(String key) {
		List<FXJson> outFXList = new ArrayList<FXJson>();
		try {
			// A value that is not an array fails the cast, and the catch returns the empty list.
			JSONArray outArr = (JSONArray) getObject(key);
			if (outArr == null || outArr.length() <= 0) {
				return outFXList;
			}
			for (int i = 0; i < outArr.length(); i++) {
				// Each element is parsed again from its text, so a number or string element
				// becomes an empty object; objects and arrays keep their content.
				outFXList.add(new FXJson(outArr.get(i).toString()));
			}
			return outFXList;
		} catch (Exception e) {
		}
		return outFXList;
	}

	/**
	 * 把整个 json 或 arr 转化成 list FXJson
	 * 
	 */
	public List<FXJson> toFXList() {
		List<FXJson> outFXList = new ArrayList<FXJson>();
		if (this.isJson) {

			// Each value is read by its plain key, so dots and brackets in it are not paths; a null
			// or blank value gives an empty object.
			Iterator<String> iter = this.dataObj.keys();
			String key;
			while (iter.hasNext()) {
				key = iter.next();
				outFXList.add(new FXJson(String.valueOf(this.dataObj.opt(key))));
			}
			return outFXList;
		} else {
			for (int i = 0; i < this.dataArr.length(); i++) {
				outFXList.add(new FXJson(String.valueOf(this.dataArr.opt(i))));
			}
			return outFXList;
		}

	}

	@Override
	public String toString() {
		if (this.isJson) {
			return this.dataObj.toString();
		} else {
			return this.dataArr.toString();
		}
	}

	/**
	 * 返回长度
	 * 
	 * @return
	 */
	public Integer getLength() {
		// An object reports 0, not its key count.
		if (!this.isJson) {
			return this.dataArr.length();
		} else {
			return 0;
		}
	}

	/**
	 * 转化成 map 类型
	 */
	public Map<String, Object> toMap() {
		// Values go through getObject, so blank or null values map to null; for an array the keys
		// are the index texts 0 to length minus one.
		Map<String, Object> outMap = new HashMap<String, Object>();
		if (this.isJson) {

			Iterator<String> iter = this.dataObj.keys();
			String key;
			while (iter.hasNext()) {
				key = iter.next();
				outMap.put(key, getObject(key));
			}
			return outMap;
		} else {
			for (int i = 0; i < this.dataArr.length(); i++) {
				outMap.put(String.valueOf(i), getObject("[" + i + "]"));
			}
			return outMap;
		}
	}

	public Map<String, Object> toHashMap() {
		Map<String, Object> outMap = new HashMap<String, Object>();
		if (this.isJson) {

			Iterator<String> iter = this.dataObj.keys();
			String key;
			while (iter.hasNext()) {
				key = iter.next();
				outMap.put(key, getObject(key));
			}
			return outMap;
		} else {
			for (int i = 0; i < this.dataArr.length(); i++) {
				outMap.put(String.valueOf(i), getObject("[" + i + "]"));
			}
			return outMap;
		}
	}

	/**
	 * 转化成 JSONObject 类型
	 * 
	 * @return
	 */
	public JSONObject toJSONObject() {
		if (!this.isJson) {
			Map<String, Object> outMap = new HashMap<String, Object>();
			for (int i = 0; i < this.dataArr.length(); i++) {
				outMap.put(String.valueOf(i), getObject("[" + i + "]"));
			}
			return new JSONObject(outMap);
		} else {
			// The wrapped JSONObject itself is returned, so changes to it also change this FXJson.
			return this.dataObj;
		}
	}

	/**
	 * 转化成 JSONArray 类型
	 * 
	 * @return
	 */
	public JSONArray toJSONArray() {
		JSONArray outTemp;
		if (!this.isJson) {
			// For an array the wrapped JSONArray itself is returned; an object becomes its values
			// in key iteration order.
			outTemp = this.dataArr;
		} else {
			outTemp = new JSONArray();
			Iterator<String> iter = this.dataObj.keys();
			String key;
			while (iter.hasNext()) {
				key = iter.next();
				outTemp.put(getObject(key));
			}
		}
		return outTemp;
	}

	/**
	 * 加入元素 FXJson ,普通类型的数据 json 形式
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, Object value) {
		// Only object mode stores the value; in array mode the call does nothing. An FXJson value
		// is stored as its wrapped container, not as the wrapper.
		if (this.isJson) {
			try {
				if (!(value instanceof FXJson)) {
					this.dataObj.put(key, value);
				} else {
					this.dataObj.put(key, ((FXJson) value).data());
				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * 加入元素 FXJson ,普通类型的数据 arr 形式
	 * 
	 * @param value
	 */
	public void add(Object value) {
		// Appends only in array mode; object mode ignores the call.
		if (!this.isJson) {
			if (!(value instanceof FXJson)) {
				this.dataArr.put(value);
			} else {
				this.dataArr.put(((FXJson) value).data());
			}
		}
	}

	/**
	 * FXJson加入元素
	 * 
	 * @param value
	 */
	public void addFirst(Object value) {
		if (!this.isJson) {
			try {
				// The array is rebuilt with the value first: [a,b] plus v gives [v,a,b].
				JSONArray newArr = new JSONArray();
				if (!(value instanceof FXJson)) {
					newArr.put(value);
				} else {
					newArr.put(((FXJson) value).data());
				}

				for (int i = 0; i < this.dataArr.length(); i++) {
					newArr.put(this.dataArr.get(i));
				}
				this.dataArr = newArr;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 后面的被删掉
	 * 
	 * @param point
	 */
	public void removeAfter(int point) {
		if (!this.isJson) {
			try {
				JSONArray newArr = new JSONArray();
				// Keeps indices 0 through point, so [a,b,c] with point 1 gives [a,b]. A point at
				// or past the length makes get throw, and the catch leaves the array unchanged; a
				// negative point empties it.
				for (int i = 0; i <= point; i++) {
					newArr.put(this.dataArr.get(i));

				}
				this.dataArr = newArr;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 当前的数据内容
	 * 
	 * @return JSONObject 或 JSONArray
	 */
	private Object data() {
		if (this.isJson) {
			return this.dataObj;
		} else {
			return this.dataArr;
		}
	}

	/**
	 * FXJson加入元素 FXJson ,普通类型的数据 arr 形式
	 * 
	 * @param value
	 */
	public void addAll(Object value) {
		// FXJson values are unwrapped and Maps are wrapped, so the branches below handle only
		// JSONObject and JSONArray; any other type is ignored.
		if (value instanceof FXJson) {
			value = ((FXJson) value).data();
		} else if (value instanceof Map) {
			value = new JSONObject((Map) value);
		}
		try {
			if (this.isJson) {
				if (value instanceof JSONObject) {
					JSONObject valueTemp = ((JSONObject) value);
					Iterator<String> iter = valueTemp.keys();
					String key;
					while (iter.hasNext()) {
						key = iter.next();
						this.dataObj.put(key, valueTemp.get(key));
					}
				} else if (value instanceof JSONArray) {
					JSONArray valueTemp = ((JSONArray) value);
					for (int i = 0; i < valueTemp.length(); i++) {
						// Array items are merged under the keys 0, 1 and so on, and they overwrite
						// existing keys with those names.
						this.dataObj.put(String.valueOf(i), valueTemp.get(i));
					}
				}
			} else {
				if (value instanceof JSONObject) {
					JSONObject valueTemp = ((JSONObject) value);
					Iterator<String> iter = valueTemp.keys();
					String key;
					while (iter.hasNext()) {
						key = iter.next();
						// Object values are appended in key iteration order, and their keys are
						// dropped.
						this.dataArr.put(valueTemp.get(key));
					}
				} else if (value instanceof JSONArray) {
					JSONArray valueTemp = ((JSONArray) value);
					for (int i = 0; i < valueTemp.length(); i++) {
						this.dataArr.put(valueTemp.get(i));
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 后面的被删掉
	 * 
	 * @param point
	 */
	public void removeAfter(Integer point) {
		// The loop stops at the array length, so a point past the end keeps every element; a null
		// point throws when unboxed, and the catch leaves the array as it was. A plain int
		// argument selects the int overload.
		if (!this.isJson) {
			try {
				JSONArray newArr = new JSONArray();
				for (int i = 0; i < this.dataArr.length(); i++) {
					if (i <= point) {
						newArr.put(this.dataArr.get(i));
					}
				}
				this.dataArr = newArr;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 移除key
	 * 
	 * @param key
	 */
	public void remove(Object key) {
		if (this.isJson) {
			this.dataObj.remove(key.toString());
		} else {
			try {
				JSONArray newArr = new JSONArray();
				for (int i = 0; i < this.dataArr.length(); i++) {
					// An Integer key drops only that index; any other key drops every element
					// whose text equals the key's text, so remove(1) and remove("1") differ.
					if (key instanceof Integer) {
						if (((Integer) key).intValue() == i) {
						} else {
							newArr.put(this.dataArr.get(i));
						}
					} else {
						if (!this.dataArr.get(i).toString()
								.equals(key.toString())) {
							newArr.put(this.dataArr.get(i));
						}

					}
				}
				this.dataArr = newArr;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 移除key
	 * 
	 * @param key
	 */
	public void remove(String key, Object value) {
		if (!this.isJson) {
			try {
				JSONArray newArr = new JSONArray();

				String valueStr = String.valueOf(value);
				String oneValueStr = "";
				for (int i = 0; i < this.dataArr.length(); i++) {
					// Reads the field key of each element by a path such as [2].id; elements whose
					// field text equals the value's text are dropped, and the rest keep their
					// order.
					oneValueStr = getStr("[" + i + "]." + key);
					if (!valueStr.equals(oneValueStr)) {
						newArr.put(this.dataArr.get(i));
					}
				}
				this.dataArr = newArr;

			} catch (Exception e) {
			}
		}
	}

	/**
	 * 是否包含 key的 值为 value
	 * 
	 * @param key
	 */
	public boolean isIn(String key, Object value) {
		try {
			String valueStr = String.valueOf(value);
			String tempVal = "";
			boolean isHash = false;
			// For an array this is true if any element's field at key matches; for an object the
			// path key itself is compared. Values are compared as text, so the number 5 matches
			// the string 5.
			if (!this.isJson) {
				for (int i = 0; i < this.dataArr.length(); i++) {
					tempVal = getStr("[" + i + "]." + key);
					isHash = valueStr.equals(tempVal);
					if (isHash) {
						break;
					}
				}
				return isHash;
			} else {
				isHash = valueStr.equals(getStr(key));
				return isHash;
			}
		} catch (Exception e) {
			return false;
		}
	}
}
