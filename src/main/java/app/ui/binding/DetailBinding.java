/*
 * Binds a LinearLayout-rooted detail view with ten text views, two images and a Space. There is no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind looks
 * up all thirteen children in one fixed order. It returns a binding only when every child is
 * present and throws for the first missing id. All fields are final and set once by the private
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.weldabex.android.mb1.R;
import belnora.StringLookup;

public final class DetailBinding implements ViewBinding {
   /**
    * The root is kept privately and exposed through getRoot, typed as the LinearLayout that bind
    * casts to.
    */
   private final LinearLayout rootView;

   public final TextView detailContributors;

   public final TextView detailEdited;

   public final TextView detailFileHash;

   public final TextView detailFileName;

   public final TextView detailFileSize;

   public final TextView detailFileTime;

   public final TextView detailFileTitle;

   public final TextView detailFileType;

   public final TextView detailStatus;

   /**
    * detailTypeIcon and iconDetail2 are the two image views. spaceDetail3 is a layout spacer with
    * nothing to fill.
    */
   public final ImageView detailTypeIcon;

   public final ImageView iconDetail2;

   public final Space spaceDetail3;

   public final TextView textDetail1;

   public final TextView textDetail2;

   /**
    * The parameters follow the lookup order in bind, not the field order above: the two images and
    * the spacer come right after detailContributors. Any new parameter must be added in the same
    * position in both places.
    */
   private DetailBinding(LinearLayout rootView, TextView detailContributors, ImageView detailTypeIcon,
                         ImageView iconDetail2, Space spaceDetail3, TextView detailEdited,
                         TextView detailFileHash, TextView detailFileName, TextView detailFileSize,
                         TextView detailFileTime, TextView detailFileTitle, TextView detailFileType,
                         TextView detailStatus, TextView textDetail1, TextView textDetail2) {
      this.rootView = rootView;
      this.detailContributors = detailContributors;
      this.detailEdited = detailEdited;
      this.detailFileHash = detailFileHash;
      this.detailFileName = detailFileName;
      this.detailFileSize = detailFileSize;
      this.detailFileTime = detailFileTime;
      this.detailFileTitle = detailFileTitle;
      this.detailFileType = detailFileType;
      this.detailStatus = detailStatus;
      this.detailTypeIcon = detailTypeIcon;
      this.iconDetail2 = iconDetail2;
      this.spaceDetail3 = spaceDetail3;
      this.textDetail1 = textDetail1;
      this.textDetail2 = textDetail2;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Children are looked up one by one, and the block is left on the first null. For example, if
    * detail_file_size and text_detail_2 are both missing, the search stops at detail_file_size,
    * and that is the id reported.
    */
   public static DetailBinding bind(View rootView) {
      int id;
      // id is overwritten before each lookup, so on a break it still holds the id whose search
      // came back empty.
      missingId: {
         id = R.id.detail_contributors;
         TextView detailContributors = ViewBindings.findChildViewById(rootView, id);
         if (detailContributors == null) {
            break missingId;
         }

         id = R.id.detail_type_icon;
         ImageView detailTypeIcon = ViewBindings.findChildViewById(rootView, id);
         if (detailTypeIcon == null) {
            break missingId;
         }

         id = R.id.icon_detail_2;
         ImageView iconDetail2 = ViewBindings.findChildViewById(rootView, id);
         if (iconDetail2 == null) {
            break missingId;
         }

         // The Space must exist in the layout too. Removing it from the XML makes bind throw even
         // though nothing else touches it.
         id = R.id.space_detail_3;
         Space spaceDetail3 = ViewBindings.findChildViewById(rootView, id);
         if (spaceDetail3 == null) {
            break missingId;
         }

         id = R.id.detail_edited;
         TextView detailEdited = ViewBindings.findChildViewById(rootView, id);
         if (detailEdited == null) {
            break missingId;
         }

         id = R.id.detail_file_hash;
         TextView detailFileHash = ViewBindings.findChildViewById(rootView, id);
         if (detailFileHash == null) {
            break missingId;
         }

         id = R.id.detail_file_name;
         TextView detailFileName = ViewBindings.findChildViewById(rootView, id);
         if (detailFileName == null) {
            break missingId;
         }

         id = R.id.detail_file_size;
         TextView detailFileSize = ViewBindings.findChildViewById(rootView, id);
         if (detailFileSize == null) {
            break missingId;
         }

         id = R.id.detail_file_time;
         TextView detailFileTime = ViewBindings.findChildViewById(rootView, id);
         if (detailFileTime == null) {
            break missingId;
         }

         id = R.id.detail_file_title;
         TextView detailFileTitle = ViewBindings.findChildViewById(rootView, id);
         if (detailFileTitle == null) {
            break missingId;
         }

         id = R.id.detail_file_type;
         TextView detailFileType = ViewBindings.findChildViewById(rootView, id);
         if (detailFileType == null) {
            break missingId;
         }

         id = R.id.detail_status;
         TextView detailStatus = ViewBindings.findChildViewById(rootView, id);
         if (detailStatus == null) {
            break missingId;
         }

         id = R.id.text_detail_1;
         TextView textDetail1 = ViewBindings.findChildViewById(rootView, id);
         if (textDetail1 == null) {
            break missingId;
         }

         id = R.id.text_detail_2;
         TextView textDetail2 = ViewBindings.findChildViewById(rootView, id);
         if (textDetail2 == null) {
            break missingId;
         }

         // The root is cast to LinearLayout only after every child was found. A different root
         // type throws ClassCastException rather than the missing-id error.
         return new DetailBinding((LinearLayout) rootView, detailContributors, detailTypeIcon,
                 iconDetail2, spaceDetail3, detailEdited, detailFileHash, detailFileName,
                 detailFileSize, detailFileTime, detailFileTitle, detailFileType, detailStatus,
                 textDetail1, textDetail2);
      }
      // getResourceName gives the id's full package:id/name form, and the StringLookup text is
      // prefixed to it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringLookup.resolveString(17862).concat(missingId));
   }
}
