/*
 * Turns org.json arrays into raw lists of model objects, one object per array element. Each field
 * is read with an opt method, so a missing key yields 0, "" or the stated default instead of
 * failing. Every method catches any exception, prints it and returns what it had built so far: a
 * null array gives an empty list, and an element that is not an object stops the loop there.
 * Region data nests: parseRegions calls parseCategories, which calls parseSubItems, and
 * parseGroups also builds its items through parseCategories.
 */
package com.example.net;

import com.example.data2.ArticleInfo;
import com.example.data2.CarModelInfo;
import com.example.data2.LessonInfo;
import com.example.data2.LevelItem;
import com.example.data2.PaymentItem;
import com.example.data2.RangeInfo;
import com.example.data2.StudentInfo;
import com.example.data2.VehicleSpec;
import com.example.model.OrderInfo;
import com.example.model.StatusInfo;
import com.example.model.TradeGroup;
import com.example.model.TradeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParser
{

	/**
	 * Each JSON key goes to the setter of the same name, e.g. "age" to setAge and "userID" to
	 * setUserId.
	 */
	public static List parseUsers(JSONArray array)
	{
		List userList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				ArticleInfo user = new ArticleInfo();
				user.setAge(json.optInt("age", 0));
				user.setCoachNum(json.optInt("coachNum", 0));
				user.setUserName(json.optString("userName", ""));
				user.setRemainTime(json.optInt("remainTime", 0));
				user.setSex(json.optInt("sex", 0));
				user.setUserDesc(json.optString("userDesc", ""));
				user.setUserImage(json.optString("userImage", ""));
				user.setUserId(json.optInt("userID", 0));
				user.setOrderId(json.optInt("orderID", 0));
				user.setOrderTime(json.optString("orderTime", ""));
				user.setViewName(json.optString("viewName", ""));
				userList.add(user);
			}
		} catch (Exception e)
		{
			// Only logs the exception; the loop stops at the failing element and the method still
			// returns the elements parsed before it.
			e.printStackTrace();
		}
		return userList;
	}

	public static List parseItemsWithPrefix(JSONArray array, String name)
	{
		List statusList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				StatusInfo status = new StatusInfo();
				// The code is the element's "id" read as text, so a numeric id 12 becomes "12".
				status.setCode(json.optString("id", ""));
				// The name is the given prefix joined directly to the element's name, e.g. prefix
				// "A" and name "B" give "AB"; a missing name leaves just the prefix.
				status.setName(name + json.optString("name", ""));
				statusList.add(status);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return statusList;
	}

	public static List parseStudents(JSONArray array)
	{
		List coachList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				// Each element becomes a RangeInfo whose name comes from the "coachName" key.
				RangeInfo coach = new RangeInfo();
				coach.setName(json.optString("coachName", ""));
				coach.setNowPrice(json.optInt("nowPrice", 0));
				coach.setPriceLevel(json.optInt("priceLevel", 0));
				coach.setRate(json.optInt("rate", 0));
				coachList.add(coach);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return coachList;
	}

	/**
	 * Reads the same keys into RangeInfo as parseStudents.
	 */
	public static List parseCoachList(JSONArray array)
	{
		List coachs = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				RangeInfo coach = new RangeInfo();
				coach.setName(json.optString("coachName", ""));
				coach.setNowPrice(json.optInt("nowPrice", 0));
				coach.setPriceLevel(json.optInt("priceLevel", 0));
				coach.setRate(json.optInt("rate", 0));
				coachs.add(coach);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return coachs;
	}

	public static List parseBiddings(JSONArray array)
	{
		List studentList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				StudentInfo student = new StudentInfo();
				student.setViewName(json.optString("viewName", ""));
				student.setStudentImage(json.optString("userImage", ""));
				student.setStudentName(json.optString("userName", ""));
				// This key is "UserID" with a capital U, unlike the "userID" read elsewhere;
				// org.json key lookup is case-sensitive, so only that exact spelling is picked up.
				student.setUserId(json.optInt("UserID", 0));
				student.setBiddingId(json.optInt("biddingID", 0));
				student.setMyPrice(json.optInt("myPrice", 0));
				// remainTime is read as text here, while parseUsers reads the same key as an int;
				// optString turns a numeric value into its decimal string.
				student.setRemainTime(json.optString("remainTime", ""));
				student.setOrderId(json.optInt("orderID", 0));
				student.setOrderTime(json.optString("orderTime", ""));
				student.setStudentAge(json.optInt("age", 0));
				student.setStudentSex(json.optInt("sex", 0));
				studentList.add(student);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return studentList;
	}

	public static List parseBidders(JSONArray array)
	{
		List bidderList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				VehicleSpec bidder = new VehicleSpec();
				bidder.setUserImage(json.optString("userImage", ""));
				bidder.setUserName(json.optString("userName", ""));
				bidder.setUserId(json.optInt("userID", 0));
				// Age and sex come from "userAge" and "userSex" here, not from the "age" and "sex"
				// keys that parseOrders reads into the same VehicleSpec type.
				bidder.setAge(json.optInt("userAge", 0));
				bidder.setSex(json.optInt("userSex", 0));
				// The bid amount from "myBidding" is stored as the price.
				bidder.setPrice(json.optInt("myBidding", 0));
				// Status is always 59, whatever the JSON holds.
				bidder.setStatus(59);
				bidder.setLabel(json.optString("viewName", ""));
				bidderList.add(bidder);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return bidderList;
	}

	public static List parseEndBiddings(JSONArray array)
	{
		List bidInfoList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				CarModelInfo bidInfo = new CarModelInfo();
				bidInfo.setUserImage(json.optString("userImage", ""));
				bidInfo.setUserName(json.optString("userName", ""));
				bidInfo.setUserId(json.optInt("userID", 0));
				bidInfo.setAge(json.optInt("userAge", 0));
				bidInfo.setSex(json.optInt("userSex", 0));
				// Both this bidder's own bid and the final price are kept, with 0 for either one
				// when it is absent.
				bidInfo.setMyBidding(json.optInt("myBidding", 0));
				bidInfo.setEndPrice(json.optInt("endPrice", 0));
				bidInfo.setViewName(json.optString("viewName", ""));
				bidInfoList.add(bidInfo);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return bidInfoList;
	}

	public static List parseOrders(JSONArray array)
	{
		List orderList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				// Orders reuse VehicleSpec, the type parseBidders fills, but read "age", "sex" and
				// "price" and take the status from processStatus; a missing processStatus reads as
				// 0, and that row is kept.
				VehicleSpec orderInfo = new VehicleSpec();
				orderInfo.setLabel(json.optString("viewName", ""));
				orderInfo.setUserImage(json.optString("userImage", ""));
				orderInfo.setUserName(json.optString("userName", ""));
				orderInfo.setUserId(json.optInt("userID", 0));
				orderInfo.setAge(json.optInt("age", 0));
				orderInfo.setSex(json.optInt("sex", 0));
				orderInfo.setPrice(json.optInt("price", 0));
				orderInfo.setStatus(json.optInt("processStatus", 0));
				// Rows with processStatus 63 or 64 are left out; kept rows carry the status in
				// setStatus.
				if (json.optInt("processStatus", 0) != 63 && json.optInt("processStatus", 0) != 64)
				{
					orderList.add(orderInfo);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return orderList;
	}

	public static List parseComments(JSONArray array)
	{
		List lessonInfoList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				LessonInfo lesson = new LessonInfo();
				lesson.setUserName(json.optString("userName", ""));
				// The comment text comes from the "userInput" key.
				lesson.setContent(json.optString("userInput", ""));
				lesson.setScore(json.optInt("score", 0));
				lesson.setUserId(json.optInt("userID", 0));
				lesson.setUserImage(json.optString("userImage", ""));
				lesson.setCreateTime(json.optString("createTime", ""));
				lessonInfoList.add(lesson);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return lessonInfoList;
	}

	public static List parseTransactions(JSONArray array)
	{
		List transactionList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				PaymentItem transaction = new PaymentItem();
				// userID is kept as text here: a numeric value 7 becomes "7", and a missing key
				// gives an empty string.
				transaction.setUserId(json.optString("userID", ""));
				transaction.setUserName(json.optString("userName", ""));
				transaction.setAmount(json.optInt("amount", 0));
				transaction.setCreateTime(json.optString("createTime", ""));
				transaction.setItemType(json.optInt("itemType", 0));
				transaction.setViewName(json.optString("viewName", ""));
				transactionList.add(transaction);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return transactionList;
	}

	public static List parseRecords(JSONArray array)
	{
		List recordList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				// Only userName, amount and createTime are read into each LevelItem.
				LevelItem record = new LevelItem();
				record.setUserName(json.optString("userName", ""));
				record.setAmount(json.optInt("amount", 0));
				record.setCreateTime(json.optString("createTime", ""));
				recordList.add(record);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return recordList;
	}

	public static List parseSchools(JSONArray array)
	{
		List schoolList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				OrderInfo school = new OrderInfo();
				// Missing ids get distinct defaults, -1 for districtID and -2 for schoolID, so the
				// two absences can be told apart from each other and from 0.
				school.setDistrictId(json.optInt("districtID", -1));
				school.setSchoolId(json.optInt("schoolID", -2));
				school.setSchoolName(json.optString("schoolName", ""));
				schoolList.add(school);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return schoolList;
	}

	public static List parseRegions(JSONArray array)
	{
		List regionList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				// The children are parsed into categories before the name check, but that list is
				// used only for names outside the four listed; a missing "item" gives null, which
				// parseCategories turns into an empty list through its catch.
				JSONArray categoryArray = json.optJSONArray("item");
				List categories = parseCategories(categoryArray);
				// A name in this list keeps the region as one TradeInfo whose options are its
				// children, each named with the region name as prefix; a missing name reads as ""
				// and takes the else branch.
				if (json.optString("name").equals("北京") || json.optString("name").equals("上海") || json.optString("name").equals("天津")
						|| json.optString("name").equals("重庆"))
				{
					TradeInfo region = new TradeInfo();
					region.setCityId(json.optString("id", ""));
					region.setCityName(json.optString("name", ""));
					// The same "item" array is read again; when it is absent the region is still
					// added, with no options set.
					JSONArray itemArray = json.optJSONArray("item");
					if (itemArray != null)
					{
						region.setOptions(parseItemsWithPrefix(itemArray, json.optString("name")));
					}
					regionList.add(region);
				} else
				{
					// Any other region is not added itself; each of its children becomes a
					// top-level TradeInfo carrying its own sub-items, so a region with three
					// children adds three entries.
					for (int j = 0; j < categories.size(); j++)
					{
						regionList.add(categories.get(j));
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return regionList;
	}

	public static List parseCategories(JSONArray array)
	{
		List categoryList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				TradeInfo category = new TradeInfo();
				category.setCityId(json.optString("id", ""));
				category.setCityName(json.optString("name", ""));
				// A category without an "item" array is still added, with its options left unset.
				JSONArray optionArray = json.optJSONArray("item");
				if (optionArray != null)
				{
					category.setOptions(parseSubItems(optionArray));
				}
				categoryList.add(category);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return categoryList;
	}

	public static List parseSubItems(JSONArray array)
	{
		List subitemList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				StatusInfo subitem = new StatusInfo();
				subitem.setCode(json.optString("id", ""));
				// Unlike parseItemsWithPrefix, names are taken as they are, with no prefix.
				subitem.setName(json.optString("name", ""));
				subitemList.add(subitem);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return subitemList;
	}

	public static List parseGroups(JSONArray array)
	{
		List groupList = new ArrayList();
		try
		{
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject json = array.getJSONObject(i);
				TradeGroup group = new TradeGroup();
				// The id goes into the subtitle and the name into the title.
				group.setSubtitle(json.optString("id", ""));
				group.setTitle(json.optString("name", ""));
				// A missing "item" array gives null, which parseCategories catches, so the group
				// gets an empty list rather than no list.
				group.setItems(parseCategories(json.optJSONArray("item")));
				groupList.add(group);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return groupList;
	}

}
