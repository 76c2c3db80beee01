/*
 * Holds a response whose Data carries a list of TotalRadiantDataList entries, each pairing a DtStr
 * label with two double amounts, TotalRadiant and TotalRadiantTemp. A caller reads
 * getData().getTotalRadiantDataList() and then each entry; no level gets a default, so each may be
 * null. In the sample comment the labels run "1" to "31". TotalRadiant is non-zero through "8" and
 * 0 from "9", and TotalRadiantTemp is non-zero only at "8" (1087). The two nested types are inner
 * classes, so code that builds them directly needs an enclosing MonthData, as in outer.new
 * Datas().
 */
package com.example.andysong.nuclearradiation.Entity;

import java.util.List;

public class MonthData {
	/**
	 * Guid :
	 * Code : 0
	 * Message : 成功！
	 * Data : {"TotalRadiantDataList":[{"DtStr":"1","TotalRadiant":524.6,"TotalRadiantTemp":0},{"DtStr":"2","TotalRadiant":555.1,"TotalRadiantTemp":0},{"DtStr":"3","TotalRadiant":625.1,"TotalRadiantTemp":0},{"DtStr":"4","TotalRadiant":662.3,"TotalRadiantTemp":0},{"DtStr":"5","TotalRadiant":711.7,"TotalRadiantTemp":0},{"DtStr":"6","TotalRadiant":943.9,"TotalRadiantTemp":0},{"DtStr":"7","TotalRadiant":919.9,"TotalRadiantTemp":0},{"DtStr":"8","TotalRadiant":1087,"TotalRadiantTemp":1087},{"DtStr":"9","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"10","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"11","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"12","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"13","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"14","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"15","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"16","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"17","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"18","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"19","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"20","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"21","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"22","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"23","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"24","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"25","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"26","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"27","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"28","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"29","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"30","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"31","TotalRadiant":0,"TotalRadiantTemp":0}]}
	 */
	/**
	 * TotalRadiantDataList : [{"DtStr":"1","TotalRadiant":524.6,"TotalRadiantTemp":0},{"DtStr":"2","TotalRadiant":555.1,"TotalRadiantTemp":0},{"DtStr":"3","TotalRadiant":625.1,"TotalRadiantTemp":0},{"DtStr":"4","TotalRadiant":662.3,"TotalRadiantTemp":0},{"DtStr":"5","TotalRadiant":711.7,"TotalRadiantTemp":0},{"DtStr":"6","TotalRadiant":943.9,"TotalRadiantTemp":0},{"DtStr":"7","TotalRadiant":919.9,"TotalRadiantTemp":0},{"DtStr":"8","TotalRadiant":1087,"TotalRadiantTemp":1087},{"DtStr":"9","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"10","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"11","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"12","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"13","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"14","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"15","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"16","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"17","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"18","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"19","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"20","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"21","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"22","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"23","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"24","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"25","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"26","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"27","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"28","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"29","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"30","TotalRadiant":0,"TotalRadiantTemp":0},{"DtStr":"31","TotalRadiant":0,"TotalRadiantTemp":0}]
	 */

	private String DT;
	private String Guid;
	private int Code;
	private String Message;
	private Datas Data;
	public void setDT(String DT) {
		this.DT = DT;
	}
	public String getDT() {
		return DT;
	}

	public void setGuid(String Guid) {
		this.Guid = Guid;
	}
	public String getGuid() {
		return Guid;
	}

	public void setCode(int Code) {
		this.Code = Code;
	}
	public int getCode() {
		return Code;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}
	public String getMessage() {
		return Message;
	}

	/**
	 * The parameter name differs from the field, but the assignment still uses this; the stored
	 * reference is the caller's object itself, so later changes to it show through getData().
	 */
	public void setData(Datas datas) {
		this.Data = datas;
	}
	public Datas getData() {
		return Data;
	}

	
	/**
	 * Non-static inner class: each instance holds a hidden reference to the MonthData that created
	 * it.
	 */
	public class Datas {

		/**
		 * The field shares its name with the entry class; Java keeps field and type names in
		 * separate namespaces, so List<TotalRadiantDataList> still refers to the class.
		 */
		private List<TotalRadiantDataList> TotalRadiantDataList;

		public void setTotalRadiantDataList(List<TotalRadiantDataList> TotalRadiantDataList) {
			this.TotalRadiantDataList = TotalRadiantDataList;
		}
		public List<TotalRadiantDataList> getTotalRadiantDataList() {
			return TotalRadiantDataList;
		}

	}
	public class TotalRadiantDataList {
		/**
		 * DtStr : 1
		 * TotalRadiant : 524.6
		 * TotalRadiantTemp : 0
		 */

		private String DtStr;
		/**
		 * Holds fractional amounts such as 524.6 for label "1"; in the sample, entries after "8"
		 * carry 0.
		 */
		private double TotalRadiant;
		private double TotalRadiantTemp;

		public void setDtStr(String DtStr) {
			this.DtStr = DtStr;
		}
		public String getDtStr() {
			return DtStr;
		}

		/**
		 * Takes an int, which Java widens to the double field, so only whole numbers pass through
		 * here, e.g. 1087 is stored as 1087.0. The getter returns that double.
		 */
		public void setTotalRadiantTemp(int TotalRadiantTemp) {
			this.TotalRadiantTemp = TotalRadiantTemp;
		}
		public double getTotalRadiantTemp() {
			return TotalRadiantTemp;
		}

		public void setTotalRadiant(double TotalRadiant) {
			this.TotalRadiant = TotalRadiant;
		}
		public double getTotalRadiant() {
			return TotalRadiant;
		}

	}
}
