/*
 * Lists tasks in three groups: pending first, then completed, then expired. Each non-empty later
 * group is preceded by one separator row. setTasks sorts the given tasks into three lists, and
 * getItemCount, getItemViewType and onBindViewHolder all map a flat position onto those lists
 * using the same layout. Only pending task rows get a working button, and that button hands the
 * task to PushRouter.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.pojo.Task;
import cn.com.nd.mzorkbox.data.PushRouter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public static final TaskViewTypes Companion;
  private static int TYPE_TASK;
  private static int TYPE_LINE;
  
  /**
   * setTasks refills these three lists in place and never replaces them.
   */
  private final List<Task> pendingTasks = (List)(new ArrayList());
  private final List<Task> completedTasks = (List)(new ArrayList());
  private final List<Task> expiredTasks = (List)(new ArrayList());
  
  // Completed and expired groups each get a separator line before them.
  @Override
  public int getItemCount() {
    int size = this.pendingTasks.size();
    if (this.completedTasks.size() > 0) {
      size += this.completedTasks.size() + 1;
    }

    if (this.expiredTasks.size() > 0) {
      size += this.expiredTasks.size() + 1;
    }

    return size;
  }
  
  @Override
  public int getItemViewType(final int n) {
    int type;
    // The first separator sits right after the pending tasks, whichever group follows. With 2
    // pending, 3 completed and 1 expired, the count is 8: rows 0-1 are pending, row 2 is a
    // separator, rows 3-5 are completed, row 6 is a separator and row 7 is expired.
    if (n == this.pendingTasks.size()) {
      type = Companion.lineType();
    } else if (this.completedTasks.size() > 0 && n == this.pendingTasks.size() + this.completedTasks.size() + 1) {
      type = Companion.lineType();
    } else {
      type = Companion.taskType();
    }

    return type;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
    Context ctx = viewGroup.getContext();
    RecyclerView.ViewHolder holder = null;
    View v;
    if (n == Companion.taskType()) {
      v = LayoutInflater.from(ctx).inflate(R.layout.item_task, viewGroup, false);
      holder = (RecyclerView.ViewHolder)(new TaskHolder(v));
    } else if (n == Companion.lineType()) {
      v = LayoutInflater.from(ctx).inflate(R.layout.item_task_line, viewGroup, false);
      holder = (RecyclerView.ViewHolder)(new StatusHolder(v));
    }

    return holder;
  }
  
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder w, final int n) {
    if (w instanceof TaskAdapter.TaskHolder) {
      Task task;
      if (n < this.pendingTasks.size()) {
        task = (Task)this.pendingTasks.get(n);
        ((TaskAdapter.TaskHolder)w).bind(task);
      } else {
        if (this.completedTasks.size() > 0) {
          if (n < this.pendingTasks.size() + this.completedTasks.size() + 1) {
            // Subtracting one skips the separator, so in the example position 3 maps to completed
            // index 0.
            task = (Task)this.completedTasks.get(n - this.pendingTasks.size() - 1);
            ((TaskAdapter.TaskHolder)w).bind(task);
          } else {
            // Two separators come before expired rows in this case, so position 7 gives 7 - 2 - 3
            // - 2 = 0.
            task = (Task)this.expiredTasks.get(n - this.pendingTasks.size() - this.completedTasks.size() - 2);
            ((TaskAdapter.TaskHolder)w).bind(task);
          }
        } else {
          // With no completed tasks, only one separator comes before the expired group.
          task = (Task)this.expiredTasks.get(n - this.pendingTasks.size() - 1);
          ((TaskAdapter.TaskHolder)w).bind(task);
        }
      }
    } else if (w instanceof TaskAdapter.StatusHolder) {
      // The separator right after the pending tasks gets the first label when completed tasks
      // exist. Every other separator gets the second label.
      if (this.completedTasks.size() > 0 && n == this.pendingTasks.size()) {
        ((StatusHolder)w).setStatusText("\u5DF2\u5B8C\u6210");
      } else {
        ((StatusHolder)w).setStatusText("\u5DF2\u8FC7\u671F");
      }
    }

  }
  
  /**
   * Order of the checks matters: an expired task goes to the expired group even if its status is
   * 1, and any status other than 1 counts as pending. Nothing is notified here, so callers must
   * refresh the view themselves.
   */
  public final void setTasks(final List<Task> tasks) {
    this.pendingTasks.clear();
    this.completedTasks.clear();
    this.expiredTasks.clear();
    Iterable items = (Iterable)tasks;
    // A null list fails at this point, while an empty one just leaves all three groups empty.
    boolean hasTasks = ((Collection)items).isEmpty() ^ true;
    if (hasTasks) {
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
        Object next = iterator.next();
        Task task = (Task)next;
        if (task.getExpired()) {
          this.expiredTasks.add(task);
        } else if (task.getStatus() == 1) {
          this.completedTasks.add(task);
        } else {
          this.pendingTasks.add(task);
        }
      }
    }

  }
  
  static {
    TYPE_TASK = 1;
    TYPE_LINE = 2;
    Companion = new TaskViewTypes();
    TYPE_TASK = 1;
    TYPE_LINE = 2;
  }
  
  public static final class TaskViewTypes {
    private final int taskType() {
      return TYPE_TASK;
    }
    
    private final int lineType() {
      return TYPE_LINE;
    }
    
    private TaskViewTypes() {}
  }
  
  private static final class StatusHolder extends RecyclerView.ViewHolder {
    public StatusHolder(final View view) {
      super(view);
    }
    
    public final void setStatusText(final String s) {
      ((TextView)this.itemView.findViewById(R.id.tv_status)).setText((CharSequence)s);
    }
  }
  
  private static final class TaskHolder extends RecyclerView.ViewHolder {
    /**
     * Applies one colour to every text field and to the divider line of the row.
     */
    private final void applyColor(final int n) {
      ((TextView)this.itemView.findViewById(R.id.tv_title)).setTextColor(n);
      ((TextView)this.itemView.findViewById(R.id.tv_exp)).setTextColor(n);
      ((TextView)this.itemView.findViewById(R.id.tv_score)).setTextColor(n);
      ((TextView)this.itemView.findViewById(R.id.tv_num)).setTextColor(n);
      ((TextView)this.itemView.findViewById(R.id.tv_description)).setTextColor(n);
      this.itemView.findViewById(R.id.line).setBackgroundColor(n);
    }
    
    public final void bind(final Task task) {
      ((TextView)this.itemView.findViewById(R.id.tv_title)).setText((CharSequence)task.getName());
      ((TextView)this.itemView.findViewById(R.id.tv_exp)).setText((CharSequence)('+' + String.valueOf(task.getExp()) + "\u7ECF\u9A8C"));
      ((TextView)this.itemView.findViewById(R.id.tv_score)).setText((CharSequence)('+' + String.valueOf(task.getScore()) + "\u79EF\u5206"));
      ((TextView)this.itemView.findViewById(R.id.tv_num)).setText((CharSequence)('(' + String.valueOf(task.getAlreadyCount()) + '/' + task.getMaxNum() + ')'));
      ((TextView)this.itemView.findViewById(R.id.tv_description)).setText((CharSequence)task.getDescription());
      // Expired takes precedence over completed, the same order setTasks uses. Both get one shared
      // colour, a fixed label and a null listener, which also clears any listener a recycled
      // pending row left on the button.
      if (task.getExpired()) {
        this.applyColor(-7829368);
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setText((CharSequence)"\u5DF2\u8FC7\u671F");
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setBackgroundColor(-7829368);
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setOnClickListener((View.OnClickListener)null);
      } else if (task.getStatus() == 1) {
        this.applyColor(-7829368);
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setText((CharSequence)"\u5DF2\u5B8C\u6210");
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setBackgroundColor(-7829368);
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setOnClickListener((View.OnClickListener)null);
      } else {
        // The long literals are cast to int so that ARGB values above Integer.MAX_VALUE fit into
        // colour arguments.
        this.applyColor((int)4290881405L);
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setText((CharSequence)"\u524D\u5F80");
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setBackgroundColor((int)4294901760L);
        ((AppCompatButton)this.itemView.findViewById(R.id.btn_intent)).setOnClickListener((android.view.View.OnClickListener)(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            // The context is read from the row view when the click happens, and the task captured
            // from bind is passed to the router.
            PushRouter router = PushRouter.instance;
            Context context = TaskAdapter.TaskHolder.this.itemView.getContext();
            router.route(context, task);
          }
        }));
      }

    }
    
    public TaskHolder(final View view) {
      super(view);
    }
  }
}
