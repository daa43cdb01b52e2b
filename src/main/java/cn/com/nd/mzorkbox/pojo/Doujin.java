/*
 * Wraps two lists parsed from the JSON keys "books" and "news", with DoujinBook and DoujinNews
 * elements. Each getter throws UninitializedPropertyAccessException while its list is null.
 * Otherwise it returns the stored list itself, cast to the invariant element type without copying,
 * so changes made through it are seen by this object.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import cn.com.nd.mzorkbox.entity.DoujinBook;
import cn.com.nd.mzorkbox.entity.DoujinNews;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Doujin {
   /**
    * Public so Gson can assign it; when the key is absent the field stays null and getBooks
    * throws.
    */
   @SerializedName(value = "books")
   public List<? extends DoujinBook> books;
   @SerializedName(value = "news")
   public List<? extends DoujinNews> news;

   public final List<DoujinBook> getBooks() {
      List<? extends DoujinBook> books = this.books;
      if(this.books == null) {
         Intrinsics.throwUninitializedPropertyAccessException("books");
      }

      return (List<DoujinBook>) books;
   }

   public final void setBooks(List<? extends DoujinBook> books) {
      Intrinsics.checkParameterIsNotNull(books, "<set-?>");
      this.books = books;
   }

   public final List<DoujinNews> getNews() {
      List<? extends DoujinNews> news = this.news;
      if(this.news == null) {
         Intrinsics.throwUninitializedPropertyAccessException("news");
      }

      return (List<DoujinNews>) news;
   }

   public final void setNews(List<? extends DoujinNews> news) {
      Intrinsics.checkParameterIsNotNull(news, "<set-?>");
      this.news = news;
   }
}
