package com.example.data2;

import java.io.Serializable;

/**
 * Serializable article record. The views, likes, comments, shares and favorites counters default
 * to 0 and have no bounds or overflow handling.
 */
public class ArticleInfo implements Serializable {
	private int page;
	private String summary;
	private String cover;
	private int favorites;
	private String author;
	private int views;
	private int likes;
	private int comments;
	private String title;
	private String content;
	private int shares;
	
	public ArticleInfo() {
	}

	public String getSummary() {
		return summary;
	}

	public void setFavorites(int favorites) {
		this.favorites = favorites;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getAuthor() {
		return author;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getFavorites() {
		return favorites;
	}

	public void setShares(int shares) {
		this.shares = shares;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public int getComments() {
		return comments;
	}

	/**
	 * page is stored as given; nothing here checks that it is positive.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getShares() {
		return shares;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLikes() {
		return likes;
	}

	public int getPage() {
		return page;
	}

	public void setViews(int views) {
		this.views = views;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The picture path, which parseUsers stores as title.
	 */
	public String getNickname() {
		return title;
	}

}
