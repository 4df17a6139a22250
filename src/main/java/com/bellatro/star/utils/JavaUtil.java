package com.bellatro.star.utils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import org.apache.commons.codec.binary.Base64;

import com.bellatro.star.CommonLibrary;

/**
 * Plain Java helpers behind CommonLibrary: lists, numbers, random test data, time and pauses.
 */
public class JavaUtil {

	private CommonLibrary commonLibrary;
	private Random random = new Random();

	public JavaUtil(CommonLibrary commonLibrary){
		this.commonLibrary = commonLibrary;
	}

	/** Removes repeated entries, keeping the first occurrence of each in order */
	public List<String> flattenStringList(List<String> listOfStrings){
		return new ArrayList<String>(new LinkedHashSet<String>(listOfStrings));
	}

	public List<Integer> flattenIntegerList(List<Integer> integerList){
		return new ArrayList<Integer>(new LinkedHashSet<Integer>(integerList));
	}

	public int convertStringToInteger(String elementToConvert){
		return Integer.parseInt(elementToConvert.trim());
	}

	/** The current date and time in a form usable in file and folder names */
	public String getCurrentTime(){
		return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS").format(new Date());
	}

	/** A random string as long as alphabets, each character drawn from alphabets */
	public String getRandomString(String alphabets) {
		StringBuilder randomString = new StringBuilder();
		for(int i=0;i<alphabets.length();i++){
			randomString.append(alphabets.charAt(random.nextInt(alphabets.length())));
		}
		return randomString.toString();
	}

	/** A ten-digit mobile number whose first digit is not 0 */
	public String getRandomMobile(){
		return randomInteger(1, 9) + getRandomNumber(9);
	}

	public String getRandomNumber(int digCount){
		StringBuilder digits = new StringBuilder();
		for(int i=0;i<digCount;i++){
			digits.append(random.nextInt(10));
		}
		return digits.toString();
	}

	/** A random integer from min to max, both included */
	public int randomInteger(int min,int max){
		return min + random.nextInt(max - min + 1);
	}

	public void threadSleep(long timeoutTime,String reason) throws InterruptedException{
		commonLibrary.syso("Waiting "+timeoutTime+" ms: "+reason);
		Thread.sleep(timeoutTime);
	}

	/** Decodes the Base64 text a caller keeps, e.g. a password in a config file */
	public String decrypt(String message){
		return new String(Base64.decodeBase64(message), StandardCharsets.UTF_8);
	}
}
