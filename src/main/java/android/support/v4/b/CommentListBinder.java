package android.support.v4.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of comments as rows of a container: later pages are appended below the first.
 */
public class CommentListBinder {

    private Context context;
    private List items = new ArrayList();
    private ViewGroup container;

    public CommentListBinder(Context context, List list) {
        this.context = context;
        items.addAll(list);
    }

    /**
     * Adds a row for each comment held so far to the container, which then receives later pages.
     */
    public void bindTo(ViewGroup container) {
        this.container = container;
        for (Object item : items) {
            addRow((Comment) item);
        }
    }

    /**
     * Appends a page of comments.
     */
    public void addComments(List list) {
        items.addAll(list);
        if (container != null) {
            for (Object item : list) {
                addRow((Comment) item);
            }
        }
    }

    /**
     * The number of comments shown.
     */
    public int getCount() {
        return items.size();
    }

    /**
     * Removes every comment, before the list is loaded again from the first page.
     */
    public void clear() {
        items.clear();
        if (container != null) {
            container.removeAllViews();
        }
    }

    private void addRow(Comment comment) {
        View row = LayoutInflater.from(context).inflate(R.layout.list_item_comment, container, false);
        ((TextView) row.findViewById(R.id.comment_item_user)).setText(comment.username);
        ((TextView) row.findViewById(R.id.comment_item_body)).setText(comment.body);
        ((TextView) row.findViewById(R.id.comment_item_date)).setText(comment.created);
        container.addView(row);
    }
}
