package com.norvonia.clickfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvonia.clickfree.R;

/**
 * Binding for view_image_dialog. It holds 31 required child views plus the root. bind sets every
 * field or throws, so no field is ever null after construction.
 */
public final class ViewImageDialogBinding implements ViewBinding {
    /**
     * imGrid, imgList and imgTimeAsce are typed AppCompatImageView, while every other image field
     * is a plain ImageView. Changing the widget class in the layout changes which cast can fail.
     */
    public final AppCompatImageView imGrid;
    public final ImageView imgAscending1;
    public final ImageView imgAscending2;
    public final ImageView imgAscending3;
    public final ImageView imgDesce1;
    public final ImageView imgDesce2;
    public final ImageView imgDesce3;
    public final AppCompatImageView imgList;
    public final ImageView imgNameAsce;
    public final ImageView imgNameDesce;
    public final AppCompatImageView imgTimeAsce;
    public final ImageView imgTimeDesce;
    public final ImageView imgTypeAsce;
    public final ImageView imgTypeDesc;
    /**
     * The ll fields are LinearLayouts. Each one must be a LinearLayout or a subclass, or its cast
     * in bind throws.
     */
    public final LinearLayout llGrid;
    public final LinearLayout llLine;
    public final LinearLayout llList;
    public final LinearLayout llNameAscending;
    public final LinearLayout llNameDescending;
    public final LinearLayout llTimeAscending;
    public final LinearLayout llTimeDescending;
    public final LinearLayout llTypeAscending;
    public final LinearLayout llTypeDescending;
    private final LinearLayout rootView;
    public final TextView txtGrid;
    public final TextView txtList;
    public final TextView txtNameAsce;
    public final TextView txtNameDesce;
    public final TextView txtTimeAscen;
    public final TextView txtTimeDesce;
    /**
     * txtTyepeDesce matches its R.id name exactly. Renaming the field alone would break the lookup
     * that assigns it.
     */
    public final TextView txtTyepeDesce;
    public final TextView txtTypeAsce;

    /**
     * The parameters follow the field order. Many neighbouring parameters share a type, so
     * swapping two of them still compiles and silently binds the wrong views.
     */
    private ViewImageDialogBinding(LinearLayout rootView, AppCompatImageView imGrid, ImageView imgAscending1, ImageView imgAscending2, ImageView imgAscending3, ImageView imgDesce1, ImageView imgDesce2, ImageView imgDesce3, AppCompatImageView imgList, ImageView imgNameAsce, ImageView imgNameDesce, AppCompatImageView imgTimeAsce, ImageView imgTimeDesce, ImageView imgTypeAsce, ImageView imgTypeDesc, LinearLayout llGrid, LinearLayout llLine, LinearLayout llList, LinearLayout llNameAscending, LinearLayout llNameDescending, LinearLayout llTimeAscending, LinearLayout llTimeDescending, LinearLayout llTypeAscending, LinearLayout llTypeDescending, TextView txtGrid, TextView txtList, TextView txtNameAsce, TextView txtNameDesce, TextView txtTimeAscen, TextView txtTimeDesce, TextView txtTyepeDesce, TextView txtTypeAsce) {
        this.rootView = rootView;
        this.imGrid = imGrid;
        this.imgAscending1 = imgAscending1;
        this.imgAscending2 = imgAscending2;
        this.imgAscending3 = imgAscending3;
        this.imgDesce1 = imgDesce1;
        this.imgDesce2 = imgDesce2;
        this.imgDesce3 = imgDesce3;
        this.imgList = imgList;
        this.imgNameAsce = imgNameAsce;
        this.imgNameDesce = imgNameDesce;
        this.imgTimeAsce = imgTimeAsce;
        this.imgTimeDesce = imgTimeDesce;
        this.imgTypeAsce = imgTypeAsce;
        this.imgTypeDesc = imgTypeDesc;
        this.llGrid = llGrid;
        this.llLine = llLine;
        this.llList = llList;
        this.llNameAscending = llNameAscending;
        this.llNameDescending = llNameDescending;
        this.llTimeAscending = llTimeAscending;
        this.llTimeDescending = llTimeDescending;
        this.llTypeAscending = llTypeAscending;
        this.llTypeDescending = llTypeDescending;
        this.txtGrid = txtGrid;
        this.txtList = txtList;
        this.txtNameAsce = txtNameAsce;
        this.txtNameDesce = txtNameDesce;
        this.txtTimeAscen = txtTimeAscen;
        this.txtTimeDesce = txtTimeDesce;
        this.txtTyepeDesce = txtTyepeDesce;
        this.txtTypeAsce = txtTypeAsce;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewImageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for its layout params, but only addView below attaches
        // it. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewImageDialogBinding bind(View rootView) {
        // id is set before each lookup to the id being searched. When a lookup fails, the matching
        // else branch leaves id at the first view that was not found.
        int id = R.id.imGrid;
        // The view under imGrid must be an AppCompatImageView. A plain ImageView there throws
        // ClassCastException, not the missing-view exception.
        AppCompatImageView imGrid = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imGrid);
        if (imGrid != null) {
            int id2 = R.id.imgAscending1;
            ImageView imgAscending1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgAscending1);
            if (imgAscending1 != null) {
                int id3 = R.id.imgAscending2;
                ImageView imgAscending2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgAscending2);
                if (imgAscending2 != null) {
                    int id4 = R.id.imgAscending3;
                    ImageView imgAscending3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgAscending3);
                    if (imgAscending3 != null) {
                        int id5 = R.id.imgDesce1;
                        ImageView imgDesce1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDesce1);
                        if (imgDesce1 != null) {
                            int id6 = R.id.imgDesce2;
                            ImageView imgDesce2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDesce2);
                            if (imgDesce2 != null) {
                                int id7 = R.id.imgDesce3;
                                ImageView imgDesce3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDesce3);
                                if (imgDesce3 != null) {
                                    int id8 = R.id.imgList;
                                    // imgList is also cast to AppCompatImageView, unlike
                                    // imgNameAsce and the other plain image views that follow it.
                                    AppCompatImageView imgList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgList);
                                    if (imgList != null) {
                                        int id9 = R.id.imgNameAsce;
                                        ImageView imgNameAsce = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNameAsce);
                                        if (imgNameAsce != null) {
                                            int id10 = R.id.imgNameDesce;
                                            ImageView imgNameDesce = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNameDesce);
                                            if (imgNameDesce != null) {
                                                int id11 = R.id.imgTimeAsce;
                                                // imgTimeAsce is an AppCompatImageView, while its
                                                // pair imgTimeDesce is a plain ImageView. The layout
                                                // must keep that difference or this cast fails.
                                                AppCompatImageView imgTimeAsce = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgTimeAsce);
                                                if (imgTimeAsce != null) {
                                                    int id12 = R.id.imgTimeDesce;
                                                    ImageView imgTimeDesce = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgTimeDesce);
                                                    if (imgTimeDesce != null) {
                                                        int id13 = R.id.imgTypeAsce;
                                                        ImageView imgTypeAsce = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgTypeAsce);
                                                        if (imgTypeAsce != null) {
                                                            int id14 = R.id.imgTypeDesc;
                                                            ImageView imgTypeDesc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgTypeDesc);
                                                            if (imgTypeDesc != null) {
                                                                int id15 = R.id.llGrid;
                                                                // From here the next nine lookups must each resolve
                                                                // to a LinearLayout.
                                                                LinearLayout llGrid = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llGrid);
                                                                if (llGrid != null) {
                                                                    int id16 = R.id.llLine;
                                                                    LinearLayout llLine = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llLine);
                                                                    if (llLine != null) {
                                                                        int id17 = R.id.llList;
                                                                        LinearLayout llList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llList);
                                                                        if (llList != null) {
                                                                            int id18 = R.id.llNameAscending;
                                                                            LinearLayout llNameAscending = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llNameAscending);
                                                                            if (llNameAscending != null) {
                                                                                int id19 = R.id.llNameDescending;
                                                                                LinearLayout llNameDescending = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llNameDescending);
                                                                                if (llNameDescending != null) {
                                                                                    int id20 = R.id.llTimeAscending;
                                                                                    LinearLayout llTimeAscending = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTimeAscending);
                                                                                    if (llTimeAscending != null) {
                                                                                        int id21 = R.id.llTimeDescending;
                                                                                        LinearLayout llTimeDescending = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTimeDescending);
                                                                                        if (llTimeDescending != null) {
                                                                                            int id22 = R.id.llTypeAscending;
                                                                                            LinearLayout llTypeAscending = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTypeAscending);
                                                                                            if (llTypeAscending != null) {
                                                                                                int id23 = R.id.llTypeDescending;
                                                                                                LinearLayout llTypeDescending = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTypeDescending);
                                                                                                if (llTypeDescending != null) {
                                                                                                    int id24 = R.id.txtGrid;
                                                                                                    // The last eight lookups are TextViews. Once they
                                                                                                    // all resolve, every earlier view has already been
                                                                                                    // found.
                                                                                                    TextView txtGrid = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtGrid);
                                                                                                    if (txtGrid != null) {
                                                                                                        int id25 = R.id.txtList;
                                                                                                        TextView txtList = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtList);
                                                                                                        if (txtList != null) {
                                                                                                            int id26 = R.id.txtNameAsce;
                                                                                                            TextView txtNameAsce = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNameAsce);
                                                                                                            if (txtNameAsce != null) {
                                                                                                                int id27 = R.id.txtNameDesce;
                                                                                                                TextView txtNameDesce = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNameDesce);
                                                                                                                if (txtNameDesce != null) {
                                                                                                                    int id28 = R.id.txtTimeAscen;
                                                                                                                    TextView txtTimeAscen = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTimeAscen);
                                                                                                                    if (txtTimeAscen != null) {
                                                                                                                        int id29 = R.id.txtTimeDesce;
                                                                                                                        TextView txtTimeDesce = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTimeDesce);
                                                                                                                        if (txtTimeDesce != null) {
                                                                                                                            int id30 = R.id.txtTyepeDesce;
                                                                                                                            TextView txtTyepeDesce = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTyepeDesce);
                                                                                                                            if (txtTyepeDesce != null) {
                                                                                                                                int id31 = R.id.txtTypeAsce;
                                                                                                                                TextView txtTypeAsce = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTypeAsce);
                                                                                                                                if (txtTypeAsce != null) {
                                                                                                                                    // This is reached only when all 31 lookups returned
                                                                                                                                    // non-null. The root must still be a LinearLayout
                                                                                                                                    // for this cast.
                                                                                                                                    return new ViewImageDialogBinding((LinearLayout) rootView, imGrid, imgAscending1, imgAscending2, imgAscending3, imgDesce1, imgDesce2, imgDesce3, imgList, imgNameAsce, imgNameDesce, imgTimeAsce, imgTimeDesce, imgTypeAsce, imgTypeDesc, llGrid, llLine, llList, llNameAscending, llNameDescending, llTimeAscending, llTimeDescending, llTypeAscending, llTypeDescending, txtGrid, txtList, txtNameAsce, txtNameDesce, txtTimeAscen, txtTimeDesce, txtTyepeDesce, txtTypeAsce);
                                                                                                                                }
                                                                                                                                // Only txtTypeAsce, the final lookup, failed here.
                                                                                                                                // Every earlier view was found.
                                                                                                                                id = id31;
                                                                                                                            } else {
                                                                                                                                // Each else branch assigns the id of the lookup at
                                                                                                                                // its own depth, counting outward from txtTyepeDesce
                                                                                                                                // here to imgAscending1 at the outermost else.
                                                                                                                                // Pairing an else with the wrong id mislabels the
                                                                                                                                // missing view in the message.
                                                                                                                                id = id30;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = id29;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = id28;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = id27;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = id26;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = id25;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = id24;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = id23;
                                                                                                }
                                                                                            } else {
                                                                                                id = id22;
                                                                                            }
                                                                                        } else {
                                                                                            id = id21;
                                                                                        }
                                                                                    } else {
                                                                                        id = id20;
                                                                                    }
                                                                                } else {
                                                                                    id = id19;
                                                                                }
                                                                            } else {
                                                                                id = id18;
                                                                            }
                                                                        } else {
                                                                            id = id17;
                                                                        }
                                                                    } else {
                                                                        id = id16;
                                                                    }
                                                                } else {
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                // imgAscending1 is missing. Its id replaces imGrid's, which was found.
                id = id2;
            }
        }
        // When imGrid itself is missing, no else branch runs, and id still holds R.id.imGrid from
        // the first assignment.
        String missingId = rootView.getResources().getResourceName(id);
        // Only one missing id is reported per call, even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
