/*
 * Binds the view_image_dialog layout to typed references: inflate builds the tree, bind finds
 * thirty-one required children beneath the root LinearLayout by id, and the private constructor
 * stores them in public final fields. The children are fourteen image views, nine LinearLayouts
 * and eight TextViews, and bind looks them up in the same order the fields are declared. Lookup is
 * all-or-nothing: the first absent id ends the search and raises a NullPointerException naming it,
 * so no partly filled binding is returned. Callers read the fields directly and reach the whole
 * tree through getRoot.
 */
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

public final class ViewImageDialogBinding implements ViewBinding {
    /**
     * imGrid, imgList and imgTimeAsce are typed AppCompatImageView while the other eleven image
     * fields are plain ImageView; the views under those three ids must be AppCompatImageView or a
     * subclass, because each findChildViewById result is cast to its variable's type on assignment
     * and would otherwise throw ClassCastException.
     */
    public final AppCompatImageView imGrid;
    /**
     * These six numbered image views are bound one-to-one with ids of the same names; renaming an
     * id in the layout means changing the field, the constructor parameter and the lookup
     * together.
     */
    public final ImageView imgAscending1;
    public final ImageView imgAscending2;
    public final ImageView imgAscending3;
    public final ImageView imgDesce1;
    public final ImageView imgDesce2;
    public final ImageView imgDesce3;
    public final AppCompatImageView imgList;
    /**
     * Field names match their resource ids exactly, including the differing endings of imgTypeDesc
     * and imgTimeDesce, so searching for an id finds the field of the same name.
     */
    public final ImageView imgNameAsce;
    public final ImageView imgNameDesce;
    public final AppCompatImageView imgTimeAsce;
    public final ImageView imgTimeDesce;
    public final ImageView imgTypeAsce;
    public final ImageView imgTypeDesc;
    /**
     * The nine LinearLayout fields require views that are LinearLayout or a subclass under their
     * ids; switching one to another container class in the layout needs the field type changed
     * too.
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
    /**
     * Private and reachable only through getRoot. bind casts the root to LinearLayout only in its
     * final return, after all thirty-one lookups have succeeded, so a root of another class still
     * passes every lookup and then throws ClassCastException.
     */
    private final LinearLayout rootView;
    /**
     * The lookup in bind uses R.id.txtTyepeDesce with this exact spelling; renaming the id in the
     * layout removes that constant and stops this class compiling until bind is changed to match.
     */
    public final TextView txtGrid;
    public final TextView txtList;
    public final TextView txtNameAsce;
    public final TextView txtNameDesce;
    public final TextView txtTimeAscen;
    public final TextView txtTimeDesce;
    public final TextView txtTyepeDesce;
    public final TextView txtTypeAsce;

    /**
     * Called only from bind, once every lookup has returned non-null, so no field is ever null.
     * Parameters follow field order, and many neighbours share a type, so two swapped ImageView or
     * TextView arguments would still compile but bind each field to the wrong view.
     */
    private ViewImageDialogBinding(LinearLayout rootView, AppCompatImageView imGrid, ImageView imgAscending1, ImageView imgAscending2, ImageView imgAscending3, ImageView imgDesce1, ImageView imgDesce2, ImageView imgDesce3, AppCompatImageView imgList, ImageView imgNameAsce, ImageView imgNameDesce, AppCompatImageView imgTimeAsce, ImageView imgTimeDesce, ImageView imgTypeAsce, ImageView imgTypeDesc, LinearLayout llGrid, LinearLayout llLine, LinearLayout llList, LinearLayout llNameAscending, LinearLayout llNameDescending, LinearLayout llTimeAscending, LinearLayout llTimeDescending, LinearLayout llTypeAscending, LinearLayout llTypeDescending, TextView txtGrid, TextView txtList, TextView txtNameAsce, TextView txtNameDesce, TextView txtTimeAscen, TextView txtTimeDesce, TextView txtTyepeDesce, TextView txtTypeAsce) {
        // Only references are stored; the views remain part of the inflated tree and this object
        // keeps no other state.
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

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get LinearLayout methods
     * on the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is attached nowhere; the
     * caller must add getRoot() to a view hierarchy itself.
     */
    public static ViewImageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The three-argument form gives the parent to the inflater so the root's layout params suit
     * that container, while attaching is done separately below.
     */
    public static ViewImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_image_dialog, parent, false);
        // Needs a non-null parent; with attachToParent true and parent null, addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Each nested if holds one lookup, in field declaration order, and runs the next only when the
     * current one is non-null. On the first null the matching else records that id, control
     * unwinds through the closing braces, and the throw after them reports it; when all succeed
     * the innermost block returns.
     */
    public static ViewImageDialogBinding bind(View rootView) {
        // Pre-set to the first id because the outermost if, on imGrid, has no else; every later
        // failure overwrites id in its own branch.
        int id = R.id.imGrid;
        AppCompatImageView imGrid = ViewBindings.findChildViewById(rootView, R.id.imGrid);
        // A null imGrid skips all thirty lookups below and goes straight to the throw with id
        // still R.id.imGrid.
        if (imGrid != null) {
            // findChildViewById searches the views beneath rootView, not rootView itself, for this
            // id.
            ImageView imgAscending1 = ViewBindings.findChildViewById(rootView, R.id.imgAscending1);
            if (imgAscending1 != null) {
                ImageView imgAscending2 = ViewBindings.findChildViewById(rootView, R.id.imgAscending2);
                if (imgAscending2 != null) {
                    ImageView imgAscending3 = ViewBindings.findChildViewById(rootView, R.id.imgAscending3);
                    if (imgAscending3 != null) {
                        // Example: imgDesce1 is the fifth lookup; if it returns null, the else
                        // that sets id to R.id.imgDesce1 runs, the remaining twenty-six lookups
                        // are skipped, and the message names imgDesce1 even if later ids are also
                        // absent.
                        ImageView imgDesce1 = ViewBindings.findChildViewById(rootView, R.id.imgDesce1);
                        if (imgDesce1 != null) {
                            ImageView imgDesce2 = ViewBindings.findChildViewById(rootView, R.id.imgDesce2);
                            if (imgDesce2 != null) {
                                ImageView imgDesce3 = ViewBindings.findChildViewById(rootView, R.id.imgDesce3);
                                if (imgDesce3 != null) {
                                    // imgList is the second of the three AppCompatImageView
                                    // lookups; a plain ImageView under this id would fail the cast
                                    // here rather than return null.
                                    AppCompatImageView imgList = ViewBindings.findChildViewById(rootView, R.id.imgList);
                                    if (imgList != null) {
                                        ImageView imgNameAsce = ViewBindings.findChildViewById(rootView, R.id.imgNameAsce);
                                        if (imgNameAsce != null) {
                                            ImageView imgNameDesce = ViewBindings.findChildViewById(rootView, R.id.imgNameDesce);
                                            if (imgNameDesce != null) {
                                                // The same cast rule applies to imgTimeAsce, while
                                                // the imgTimeDesce lookup just below takes a plain
                                                // ImageView.
                                                AppCompatImageView imgTimeAsce = ViewBindings.findChildViewById(rootView, R.id.imgTimeAsce);
                                                if (imgTimeAsce != null) {
                                                    ImageView imgTimeDesce = ViewBindings.findChildViewById(rootView, R.id.imgTimeDesce);
                                                    if (imgTimeDesce != null) {
                                                        ImageView imgTypeAsce = ViewBindings.findChildViewById(rootView, R.id.imgTypeAsce);
                                                        if (imgTypeAsce != null) {
                                                            ImageView imgTypeDesc = ViewBindings.findChildViewById(rootView, R.id.imgTypeDesc);
                                                            if (imgTypeDesc != null) {
                                                                // After the fourteen image views, the nine
                                                                // LinearLayout lookups start here, so llGrid is the
                                                                // fifteenth check overall.
                                                                LinearLayout llGrid = ViewBindings.findChildViewById(rootView, R.id.llGrid);
                                                                if (llGrid != null) {
                                                                    // Example: with every image view and llGrid present
                                                                    // but llLine absent, the else setting id to
                                                                    // R.id.llLine runs and the last fifteen lookups
                                                                    // never happen.
                                                                    LinearLayout llLine = ViewBindings.findChildViewById(rootView, R.id.llLine);
                                                                    if (llLine != null) {
                                                                        LinearLayout llList = ViewBindings.findChildViewById(rootView, R.id.llList);
                                                                        if (llList != null) {
                                                                            LinearLayout llNameAscending = ViewBindings.findChildViewById(rootView, R.id.llNameAscending);
                                                                            if (llNameAscending != null) {
                                                                                LinearLayout llNameDescending = ViewBindings.findChildViewById(rootView, R.id.llNameDescending);
                                                                                if (llNameDescending != null) {
                                                                                    LinearLayout llTimeAscending = ViewBindings.findChildViewById(rootView, R.id.llTimeAscending);
                                                                                    if (llTimeAscending != null) {
                                                                                        LinearLayout llTimeDescending = ViewBindings.findChildViewById(rootView, R.id.llTimeDescending);
                                                                                        if (llTimeDescending != null) {
                                                                                            LinearLayout llTypeAscending = ViewBindings.findChildViewById(rootView, R.id.llTypeAscending);
                                                                                            if (llTypeAscending != null) {
                                                                                                LinearLayout llTypeDescending = ViewBindings.findChildViewById(rootView, R.id.llTypeDescending);
                                                                                                if (llTypeDescending != null) {
                                                                                                    // The eight TextView lookups begin here with
                                                                                                    // txtGrid, the twenty-fourth check.
                                                                                                    TextView txtGrid = ViewBindings.findChildViewById(rootView, R.id.txtGrid);
                                                                                                    if (txtGrid != null) {
                                                                                                        TextView txtList = ViewBindings.findChildViewById(rootView, R.id.txtList);
                                                                                                        if (txtList != null) {
                                                                                                            TextView txtNameAsce = ViewBindings.findChildViewById(rootView, R.id.txtNameAsce);
                                                                                                            if (txtNameAsce != null) {
                                                                                                                TextView txtNameDesce = ViewBindings.findChildViewById(rootView, R.id.txtNameDesce);
                                                                                                                if (txtNameDesce != null) {
                                                                                                                    TextView txtTimeAscen = ViewBindings.findChildViewById(rootView, R.id.txtTimeAscen);
                                                                                                                    if (txtTimeAscen != null) {
                                                                                                                        TextView txtTimeDesce = ViewBindings.findChildViewById(rootView, R.id.txtTimeDesce);
                                                                                                                        if (txtTimeDesce != null) {
                                                                                                                            // txtTyepeDesce comes before txtTypeAsce in this
                                                                                                                            // sequence, so if both are missing the message names
                                                                                                                            // txtTyepeDesce.
                                                                                                                            TextView txtTyepeDesce = ViewBindings.findChildViewById(rootView, R.id.txtTyepeDesce);
                                                                                                                            if (txtTyepeDesce != null) {
                                                                                                                                // Last of the thirty-one lookups.
                                                                                                                                TextView txtTypeAsce = ViewBindings.findChildViewById(rootView, R.id.txtTypeAsce);
                                                                                                                                if (txtTypeAsce != null) {
                                                                                                                                    // Reached only with all thirty-one views found; the
                                                                                                                                    // cast of rootView to LinearLayout happens here,
                                                                                                                                    // after the searches.
                                                                                                                                    return new ViewImageDialogBinding((LinearLayout) rootView, imGrid, imgAscending1, imgAscending2, imgAscending3, imgDesce1, imgDesce2, imgDesce3, imgList, imgNameAsce, imgNameDesce, imgTimeAsce, imgTimeDesce, imgTypeAsce, imgTypeDesc, llGrid, llLine, llList, llNameAscending, llNameDescending, llTimeAscending, llTimeDescending, llTypeAscending, llTypeDescending, txtGrid, txtList, txtNameAsce, txtNameDesce, txtTimeAscen, txtTimeDesce, txtTyepeDesce, txtTypeAsce);
                                                                                                                                }
                                                                                                                                // This innermost if has no else, so a null
                                                                                                                                // txtTypeAsce falls through to this assignment
                                                                                                                                // instead of to an else branch like the others.
                                                                                                                                id = R.id.txtTypeAsce;
                                                                                                                            } else {
                                                                                                                                // Reached when txtTyepeDesce is missing; txtTypeAsce
                                                                                                                                // is then not looked up.
                                                                                                                                id = R.id.txtTyepeDesce;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = R.id.txtTimeDesce;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.txtTimeAscen;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.txtNameDesce;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.txtNameAsce;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.txtList;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.txtGrid;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.llTypeDescending;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.llTypeAscending;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.llTimeDescending;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.llTimeAscending;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.llNameDescending;
                                                                                }
                                                                            } else {
                                                                                id = R.id.llNameAscending;
                                                                            }
                                                                        } else {
                                                                            id = R.id.llList;
                                                                        }
                                                                    } else {
                                                                        id = R.id.llLine;
                                                                    }
                                                                } else {
                                                                    // Reached when all fourteen image views were found
                                                                    // but llGrid was not.
                                                                    id = R.id.llGrid;
                                                                }
                                                            } else {
                                                                id = R.id.imgTypeDesc;
                                                            }
                                                        } else {
                                                            id = R.id.imgTypeAsce;
                                                        }
                                                    } else {
                                                        id = R.id.imgTimeDesce;
                                                    }
                                                } else {
                                                    id = R.id.imgTimeAsce;
                                                }
                                            } else {
                                                id = R.id.imgNameDesce;
                                            }
                                        } else {
                                            id = R.id.imgNameAsce;
                                        }
                                    } else {
                                        id = R.id.imgList;
                                    }
                                } else {
                                    id = R.id.imgDesce3;
                                }
                            } else {
                                id = R.id.imgDesce2;
                            }
                        } else {
                            // Sets id for a missing imgDesce1, after the first four image lookups
                            // succeeded.
                            id = R.id.imgDesce1;
                        }
                    } else {
                        id = R.id.imgAscending3;
                    }
                } else {
                    id = R.id.imgAscending2;
                }
            } else {
                // Outermost else: imGrid was found and imgAscending1 was not.
                id = R.id.imgAscending1;
            }
        }
        // id names exactly one view, the first missing one; getResourceName turns it into the full
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException carrying that name, thrown because a required view
        // is absent rather than because of a null dereference; the root passed in is left
        // unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
