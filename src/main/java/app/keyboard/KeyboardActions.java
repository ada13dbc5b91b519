package app.keyboard;

import android.view.View;

import app.calc.task.BaseTask;

/**
 * Key actions and state queries that a keyboard presenter must answer.
 */
interface KeyboardActions {

    boolean isEmpty();

    boolean canPaste();

    boolean canCut();

    void onRemove();

    boolean canShare();

    boolean canUndo();

    void onClear();

    void onEnter();

    boolean canRedo();

    boolean isActive();

    boolean canClear();

    boolean canEdit();

    boolean isInsertable();

    boolean isEnabled();

    boolean isBusy();

    void onCopy();

    void onPaste();

    boolean isSelected();

    void onReset();

    void onPrevious();

    void onNext();

    boolean isFocused();

    boolean isNegative();

    boolean isZero();

    boolean hasError();

    boolean hasCursor();

    boolean isRunning();

    /**
     * Receives every key not handled by the fragment itself. The fragment ignores the returned
     * value and catches any exception.
     */
    boolean handleClick(View button);

    /**
     * Listeners are varargs and may be empty.
     */
    boolean runTask(BaseTask.Listener... listeners);

    void onUndo();

    void onRedo();

    boolean isReady();

    boolean canDelete();

    boolean canMove();

    boolean canExport();

    void onShare();

    void onSettings();

    void onHelp();

    void onDone();

    void onCancel();

    boolean canSubmit();

    boolean isOpen();

    boolean hasHistory();

    boolean canForward();

    boolean canBack();

    void onSave();

    void onLoad();

    boolean isPending();

    boolean canSelect();

    void onHistory();

    void onBack();

    boolean canZoom();

    boolean isEditing();

    boolean isFirst();

    void onForward();

    boolean isLast();

    void onRefresh();

    void onSelect();

    void onDeselect();

    void onTouch();

    boolean isExpanded();

    void onLongPress();

    void onScroll();

    void onFling();

    void onZoom();

    void onRotate();

    void onFlip();

    void onInvert();

    void onClearAll();

    void onEditDone();

    boolean isCollapsed();

    boolean handleShift(View button);

    void onStartEdit();

    void onEndEdit();

    void onMoveFirst();

    void onMoveLast();

    void onInsert();

    void onAppend();

    void onPrepend();

    void onExpand();

    void onCollapse();

    void onToggle();

    void onShow();

    boolean isShowing();

    boolean canOpen();

    boolean canClose();

    boolean isMarked();

    boolean isGrouped();

    boolean isLinked();

    boolean isChecked();

    boolean canAdvance();

    boolean canRewind();

    boolean isLocked();

    boolean isAttached();

    boolean isBound();

    void onHide();

    void onDismiss();

    void onOpen();

    void onClose();

    void onMark();

    boolean isConnected();

    void onUnmark();

    void onSort();

    void onFilter();

    void onGroup();

    void onUngroup();

    void onLink();

    void onUnlink();

    void onCheck();

    /**
     * Called by changeMode when VECTOR is entered, with the view of btn_five.
     */
    boolean handleVectorKey(View button);

    void onUncheck();

    boolean handleAlpha(View button);

    void onSwap();

    /**
     * Called by changeMode when MATRIX is entered, with the view of btn_four.
     */
    boolean handleMatrixKey(View button);

    void onShift();

    boolean handleOption(View button);

    void onAdvance();

    /**
     * Called by changeMode when STAT is entered, with the view of btn_one.
     */
    boolean handleStatKey(View button);

    void onRewind();

    boolean handleConstant(View button);

    void onLock();

    boolean handleVariable(View button);

    void onUnlock();

    boolean handleCalc(View button);

    void onAttach();

    boolean handleSolve(View button);

    void onBind();

    boolean handleMenu(View button);

    void onUnbind();

    void onConnect();

    boolean canSend();

    void onDisconnect();

    void onSend();

    void onReceive();

    void onProcess();

    void onRelease();

    void onTrigger();

    void onWake();

    void onSleep();

    void onInit();

    boolean isAsleep();

    void onDestroyed();
}
