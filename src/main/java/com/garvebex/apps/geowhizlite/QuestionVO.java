/*
 * A parcelable value object for one quiz question, holding its id, country id, subject type, quiz
 * type and continent, with getters and setters. writeToParcel and the Parcel constructor handle
 * the fields in the same fixed order, Id, countryId, subjectType, continent, then quizType, which
 * is not the order of the five-argument constructor. A new field must be added at the same
 * position on both sides.
 */
package com.garvebex.apps.geowhizlite;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 *         <b>QuestionVO</b>
 *         <br/>
 *         <br/>Information object that will be used for storing question related
 *         information for a quiz
 */
public class QuestionVO implements Parcelable{

	private int Id;
	private String countryId;
	private String subjectType;
	private int quizType;
	private String continent;
	
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getCountryId() {
		return countryId;
	}
	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}
	public String getSubjectType() {
		return subjectType;
	}
	public void setSubjectType(String subjectType) {
		this.subjectType = subjectType;
	}
	public int getQuizType() {
		return quizType;
	}
	public void setQuizType(int quizType) {
		this.quizType = quizType;
	}
	public String getContinent() {
		return continent;
	}
	public void setContinent(String continent) {
		this.continent = continent;
	}
	
	public QuestionVO(int id, String countryId, String subjectType, int quizType,
			String continent) {
		super();
		Id = id;
		this.countryId = countryId;
		this.subjectType = subjectType;
		this.quizType = quizType;
		this.continent = continent;
	}

	/**
	 * Leaves the strings null and the ints 0, to be filled in through the setters.
	 */
	public QuestionVO()
	{
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the reads in the Parcel constructor exactly.
		dest.writeInt(Id);
		dest.writeString(countryId);
		dest.writeString(subjectType);
		dest.writeString(continent);
		dest.writeInt(quizType);
	}

	private void readFromParcel(Parcel in) { 
		Id = in.readInt();
		countryId = in.readString();
		subjectType = in.readString();
		continent = in.readString();
		quizType = in.readInt();		
	}

	/**
	 * Android unmarshals a Parcelable only through a public static field named CREATOR.
	 */
	public static final Parcelable.Creator<QuestionVO> CREATOR = new Parcelable.Creator<QuestionVO>() {
		public QuestionVO createFromParcel(Parcel in) {
			return new QuestionVO(in);
		}

		public QuestionVO[] newArray(int size) {
			return new QuestionVO[size];
		}
	};

	
	/**
	 * Reads mirror writeToParcel. Reading quizType before continent would mix up the int and the
	 * string.
	 */
	QuestionVO(Parcel in) {
			Id = in.readInt();
			countryId = in.readString();
			subjectType = in.readString();
			continent = in.readString();
			quizType = in.readInt();		
	}

	@Override
	public String toString() {
		return "QuestionVO [Id=" + Id + ", countryId=" + countryId
				+ ", subjectType=" + subjectType + ", quizType=" + quizType
				+ ", continent=" + continent + "]";
	}
	
	
}
