/*
 * Runs a standalone main that pulls the from and to elements out of a list, rebuilds them as
 * numbered pairs from their ||-separated values, and then prints a rounded BigDecimal product.
 * Element holds code, value and title strings, and formatDouble turns a double into text without
 * grouping separators.
 */
package com.mellevel.bipolite.event;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ApplicationEvent {

	public static void main(String[] args) {
		Element number = new Element("number","aa","ºÅÂë"); 
		Element code = new Element("code","bb","´úÂë"); 
		Element from = new Element("from","","出发站");
		Element to = new Element("to","","到达站"); 
		Element customer = new Element("customer","ee","ÓÃ»§Ãû"); 
		Element buyer = new Element("buyer","tt","¹ºÂò·½"); 
		List<Element> elements = new ArrayList<>();
		elements.add(number);
		elements.add(code);
		elements.add(from);
		elements.add(to);
		elements.add(customer);
		elements.add(buyer);
		


		Element srcFrom = null;
		Element srcTo = null;
		// Removes the from and to elements while walking the list; each i-- keeps the index on the
		// element that shifted down into slot i.
		for (int i=0; i<elements.size(); i++) {
			if (elements.get(i).getCode().equals("from")) {
				srcFrom = elements.get(i);
				elements.remove(i);
				i--;
			}
			if (elements.get(i).getCode().equals("to")) {
				srcTo = elements.get(i);
				elements.remove(i);
				i--;
			}
		}
		System.out.println(new Gson().toJson(elements));
		if (srcFrom != null && srcTo != null) {
			// Each value is split on a literal double bar, so a value such as A||B yields two
			// parts.
			String[] split1 = srcFrom.getValue().split("\\|\\|");
			String[] split2 = srcTo.getValue().split("\\|\\|");
			int no = 1;
			// Part i of from is paired with part i of to, so the to value needs at least as many
			// parts as the from value; titles get a counter that starts at 1, giving title1,
			// title2 and so on.
			for (int i=0; i<split1.length; i++) {
				Element element1 = new Element(srcFrom.getCode(), split1[i], srcFrom.getTitle() + no);
				Element element2 = new Element(srcTo.getCode(), split2[i], srcTo.getTitle() + no);
				elements.add(element1);
				elements.add(element2);
				no++;
			}

		}

		BigDecimal num1 = BigDecimal.valueOf(111111d);
		BigDecimal num2 = BigDecimal.valueOf(1.2345678922222555E22);
		BigDecimal num3 = num1.multiply(num2);
		BigDecimal num4 = new BigDecimal("123456789123456789.22");
		BigDecimal num5 = new BigDecimal("123456789");
		BigDecimal multiply = num4.multiply(num5);
		// Rounds half up to two decimal places; a scale-2 value times a scale-0 value already has
		// scale 2, so only the rounding mode matters here.
		multiply = multiply.setScale(2, BigDecimal.ROUND_HALF_UP);
		System.out.println(multiply);


	}
	/**
	 * Uses the default locale's number format; with grouping off, 1234567.0 prints as 1234567
	 * rather than with separators.
	 */
	private static String formatDouble(double d) {
		NumberFormat nf = NumberFormat.getInstance();
		// 不分组
		nf.setGroupingUsed(false);
		return nf.format(d);
	}


	/**
	 * The fields are public and also have accessors; toString prints code and value but leaves out
	 * title.
	 */
	public static class Element {

		public String code;
		public String value;
		public String title;
		
		public Element(String code, String value, String title) {
			this.code = code;
			this.value =value;
			this.title = title;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		@Override
		public String toString() {
			return "Element [code=" + code + ", value=" + value + "]";
		}

	}

}
