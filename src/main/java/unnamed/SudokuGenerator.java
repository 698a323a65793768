/*
 * Builds a random Sudoku puzzle of side 4, 6 or 9 together with its full answer. generatePuzzle
 * fills grid and solution with random numbers, restarting through resetState when a cell runs out
 * of choices. It then removes clues through removeClues and keeps a removal only if the level's
 * deduction rules refill the board to match solution. Numbers are indices 0..size-1 and -1 marks
 * an empty cell; three tables record which numbers are still free per first-index line,
 * second-index line and box. copyState snapshots let each trial be undone, because the solvers
 * fill grid in place.
 */
package unnamed;

/**
 * 生成数独题目。
 */
public final class SudokuGenerator {
    /** 记录各个数字在各横行的出现情况，true表示可用 */
    private boolean[][] rowCandidates = null;
    /** 记录各个数字在各竖列的出现情况，true表示可用 */
    private boolean[][] columnCandidates = null;
    /** 记录各个数字在各方框的出现情况，true表示可用 */
    private boolean[][] boxCandidates = null;
    /** 该数独题目的解法 */
    private int[][] solution = null;
    /** 记录每个单元（空格）的数字候选值，true表示可用 */
    private boolean[][][] cellCandidates = null;
    /** size*size的棋盘，用来放置数独题目。值为-1表示尚未放置数字 */
    private int[][] grid = null;
    /** 已从grid中删除的数字个数 */
    private int placedCount;

    /** grid的备份（状态0），用于回退 */
    private int[][] savedGrid = null;
    /** rowCandidates的备份（状态0），用于回退 */
    private boolean[][] savedRowCandidates = null;
    /** columnCandidates的备份（状态0），用于回退 */
    private boolean[][] savedColumnCandidates = null;
    /** boxCandidates的备份（状态0），用于回退 */
    private boolean[][] savedBoxCandidates = null;
    /** grid删除数字后的备份（状态1） */
    private int[][] altSavedGrid = null;
    /** rowCandidates删除数字后的备份（状态1） */
    private boolean[][] altSavedRowCandidates = null;
    /** columnCandidates删除数字后的备份（状态1） */
    private boolean[][] altSavedColumnCandidates = null;
    /** boxCandidates删除数字后的备份（状态1） */
    private boolean[][] altSavedBoxCandidates = null;

    /** 方框内各格的临时副本，用于方框排除法的判断 */
    private int[][] blockGrid = null;

    /** 顺序删除时的扫描位置（grid第一维下标） */
    private int scanRow;
    /** 顺序删除时的扫描位置（grid第二维下标） */
    private int scanCol;
    /** 数独等级（1初级，2中级，3高级，4到此为止吧） */
    private int level;
    /** 1表示游戏产生的数独是对称的 */
    private int symmetric;
    /** 数独题目边长，可以是4、6、9 */
    private int size;
    /** 独宫格宽 */
    private int blockWidth;
    /** 独宫格高 */
    private int blockHeight;


    /* 对称关系：(row, col) 与 (size-1-row, size-1-col) 关于中心对称 */

    /**
     * 创建一个SudokuGenerator对象。
     * @param level 游戏等级
     * @param useSymmetric 1表示生成的数独是关于中心对称的
     * @param size 数独题目边长，可以是4、6、9
     */
    public SudokuGenerator(int level, int useSymmetric, int size)
    {
        this.level = level;
        this.symmetric = useSymmetric;
        this.size = size;

        // Any size other than 4 or 6 falls to the default and becomes 9. The three shapes are
        // therefore 2x2 boxes, boxes 3 wide by 2 high, and 3x3 boxes.
        switch (this.size) {
            case 4:
                this.blockWidth = 2;
                this.blockHeight = 2;
                break;
            // For side 6 a box spans 3 cells along the first grid index and 2 along the second,
            // which is how boxOf and both box scans split the board.
            case 6:
                this.blockWidth = 3;
                this.blockHeight = 2;
                break;
            default:
                this.size = 9;
                this.blockWidth = 3;
                this.blockHeight = 3;
        }

        //初始化变量
        this.rowCandidates = new boolean[this.size][this.size];
        this.columnCandidates = new boolean[this.size][this.size];
        this.boxCandidates = new boolean[this.size][this.size];
        this.solution = new int[this.size][this.size];
        this.cellCandidates = new boolean[this.size][this.size][this.size];
        this.grid = new int[this.size][this.size];
        this.savedGrid = new int[this.size][this.size];
        this.savedRowCandidates = new boolean[this.size][this.size];
        this.savedColumnCandidates = new boolean[this.size][this.size];
        this.savedBoxCandidates = new boolean[this.size][this.size];
        this.altSavedGrid = new int[this.size][this.size];
        this.altSavedRowCandidates = new boolean[this.size][this.size];
        this.altSavedColumnCandidates = new boolean[this.size][this.size];
        this.altSavedBoxCandidates = new boolean[this.size][this.size];
        // blockGrid is indexed [offset along first index][offset along second index] and holds one
        // box during the box exclusion test.
        this.blockGrid = new int[this.blockWidth][this.blockHeight];
    }


    /**
     * 生成数独题。
     * @return 生成的数独
     */
    public final PuzzleData generatePuzzle() {
        int row = 0;
        int col = 0;
        int randNum = 0;

        // Starts from an empty board with every number free everywhere. The same call is repeated
        // whenever a fill attempt gets stuck.
        resetState();

        // 随机填满表格，失败则重新开始。

        // 随机确定最初的候选数表格。
        while (true) {
            boolean generated = true;
            // row is the second grid index in the outer loop and col the first, so grid[col][row]
            // and the candidate tables take col as their first index.
            for (row = 0; row < this.size; row++) {
                for (col = 0; col < this.size; col++) {
                    // Each cell starts at a random number and then walks upward through the
                    // numbers, wrapping from size-1 to 0.
                    randNum = this.randomIndex();
                    int trys = 0;
                     while (true) {
                        // A number is accepted only if it is still free in this cell's first-index
                        // line, its second-index line and its box.
                        if (this.rowCandidates[col][randNum]
                                && this.columnCandidates[row][randNum]
                                && this.boxCandidates[boxOf(col, row)][randNum]) {
                            // 合格的解添加到表格中
                            this.rowCandidates[col][randNum] = false;
                            this.columnCandidates[row][randNum] = false;
                            this.boxCandidates[boxOf(col, row)][randNum] = false;

                            // solution keeps the full answer for the final comparison in
                            // isSolvableUniquely, while grid is the copy that clues are removed
                            // from.
                            this.solution[col][row] = randNum;
                            this.grid[col][row] = randNum;
                            break;
                        }
                        // 试下一个数字
                        if (randNum >= this.size - 1) {
                            randNum = 0;
                            trys++;
                        }
                         else {
                            randNum++;
                        }
                        if (trys > 1) {
                            // 试验失败，重新生成
                            generated = false;
                            break;
                        }

                    }
                    if (!generated) {
                        // 试验失败，重新生成
                        break;
                    }
                }
                if (!generated) {
                    // 试验失败，重新生成
                    break;
                }
            }

            // A stuck cell discards the whole board rather than backtracking, so one call may go
            // through several fills before one succeeds.
            if (!generated) {
                // 试验失败，重新生成
                resetState();
                continue;
            }

            //在上一步中生成的表格（grid）中删除尽可能多的数字（保证只有一个解）

            int removeMode = 0;

            //备份当前状态
            copyState(0);
            int erased;
            do {
                if (removeMode < 4) {
                    // 随机删除数字（对称时删除一对对称点）
                    erased = this.removeClues(1);
                } else {
                    // 按顺序检查格子，删除下一个可删除的数字
                    erased = this.removeClues(2);
                }
                // placedCount is the running total of removed numbers. The solvers must put back
                // exactly that many for a removal to be accepted.
                if (erased > 0) {
                    this.placedCount += erased;
                    //备份当前修改后的状态
                    copyState(1);
                    if (this.level < 3) {
                        //对1、2级的难度，只用简单推理（唯一候选值、方框排除）求解，必须能填回所有删除的数字
                        int solvedCount = 0;
                        int nameCount;

                        // Each pass scans the whole board. The loop stops at the first pass that
                        // places nothing.
                        do {
                            nameCount = 0;
                            for (row = 0; row < this.size; row++) {
                                for (col = 0; col < this.size; col++) {
                                    if (this.grid[col][row] == -1) {
                                        //统计该空格中能直接推出的数字
                                        int hit = 0;
                                        int num = 0;
                                        for (int i = 0; i < this.size; i++) {
                                            boolean deducible;
                                            if (this.rowCandidates[col][i]
                                                    && this.columnCandidates[row][i]
                                                    && this.boxCandidates[boxOf(col, row)][i]) {
                                                int box = boxOf(col, row);

                                                //所在横行、竖列或方框只剩一个可用数字
                                                boolean single;
                                                // The single test counts free numbers in the whole
                                                // line or box, not in this cell. If one of the three
                                                // has only one free number left, that must be number
                                                // i, and this cell is its only empty place.
                                                int free = 0;
                                                for (int k = 0; k < this.size; k++) {
                                                    if (this.rowCandidates[col][k]) {
                                                        free++;
                                                    }
                                                }
                                                if (free == 1) {
                                                    single = true;
                                                } else {
                                                    free = 0;
                                                    for (int k = 0; k < this.size; k++) {
                                                        if (this.columnCandidates[row][k]) {
                                                            free++;
                                                        }
                                                    }
                                                    if (free == 1) {
                                                        single = true;
                                                    } else {
                                                        free = 0;
                                                        for (int k = 0; k < this.size; k++) {
                                                            if (this.boxCandidates[box][k]) {
                                                                free++;
                                                            }
                                                        }
                                                        single = free == 1;
                                                    }
                                                }

                                                if (single) {
                                                    deducible = true;
                                                } else {
                                                    //方框排除：把方框内不能放该数字的行、列标记为-11
                                                    int excluded = 0;
                                                    // The box's first cell is found from its number. For
                                                    // size 9 and box 5: 5 % 3 * 3 = 6 along the first
                                                    // index and 5 / 3 * 3 = 3 along the second. boxOf(6,
                                                    // 3) maps back to 5.
                                                    int startCol = box % this.blockHeight * this.blockWidth;
                                                    int startRow = box / this.blockHeight * this.blockHeight;
                                                    for (int h = 0; h < this.blockHeight; h++) {
                                                        for (int w = 0; w < this.blockWidth; w++) {
                                                            this.blockGrid[w][h] = this.grid[startCol + w][startRow + h];
                                                        }
                                                    }

                                                    // Each other line of the box along the first index
                                                    // is marked -11 when it is full or when number i is
                                                    // already used in that whole line, since i cannot go
                                                    // anywhere in it then. excluded counts only the
                                                    // lines that i itself rules out.
                                                    for (int w = 0; w < this.blockWidth; w++) {
                                                        if (w != blockPosition(col, 1)) {
                                                            boolean blocked = !this.rowCandidates[startCol + w][i];
                                                            if (this.blockHeight == 3) {
                                                                if ((this.blockGrid[w][0] != -1
                                                                        && this.blockGrid[w][1] != -1
                                                                        && this.blockGrid[w][2] != -1) || blocked) {
                                                                    this.blockGrid[w][0] = -11;
                                                                    this.blockGrid[w][1] = -11;
                                                                    this.blockGrid[w][2] = -11;
                                                                }
                                                            } else if ((this.blockGrid[w][0] != -1
                                                                    && this.blockGrid[w][1] != -1) || blocked) {
                                                                this.blockGrid[w][0] = -11;
                                                                this.blockGrid[w][1] = -11;
                                                            }
                                                            if (blocked) {
                                                                excluded++;
                                                            }
                                                        }
                                                    }

                                                    // Same test for the other lines of the box along the
                                                    // second index, using columnCandidates. The cell's
                                                    // own line is skipped in both passes, so the target
                                                    // cell is never marked.
                                                    for (int h = 0; h < this.blockHeight; h++) {
                                                        if (h != blockPosition(row, 2)) {
                                                            boolean blocked = !this.columnCandidates[startRow + h][i];
                                                            if (this.blockWidth == 3) {
                                                                if ((this.blockGrid[0][h] != -1
                                                                        && this.blockGrid[1][h] != -1
                                                                        && this.blockGrid[2][h] != -1) || blocked) {
                                                                    this.blockGrid[0][h] = -11;
                                                                    this.blockGrid[1][h] = -11;
                                                                    this.blockGrid[2][h] = -11;
                                                                }
                                                            } else if ((this.blockGrid[0][h] != -1
                                                                    && this.blockGrid[1][h] != -1) || blocked) {
                                                                this.blockGrid[0][h] = -11;
                                                                this.blockGrid[1][h] = -11;
                                                            }
                                                            if (!this.columnCandidates[startRow + h][i]) {
                                                                excluded++;
                                                            }
                                                        }
                                                    }

                                                    // From level 2 up, excluded is forced to 4 and only
                                                    // the marked count decides. At level 1 four other
                                                    // lines must already hold i, which needs two other
                                                    // lines each way, as in 3x3 boxes.
                                                    if (this.level > 1) {
                                                        excluded = 4;
                                                    }
                                                    // marked counts cells, so a cell ruled out by both
                                                    // passes counts once. size-1 marks means every other
                                                    // cell of the box is excluded, leaving this cell as
                                                    // the only place for i.
                                                    int marked = 0;
                                                    for (int h = 0; h < this.blockHeight; h++) {
                                                        for (int w = 0; w < this.blockWidth; w++) {
                                                            if (this.blockGrid[w][h] == -11) {
                                                                marked++;
                                                            }
                                                        }
                                                    }
                                                    //方框内只剩这一个格子能放该数字
                                                    deducible = marked == this.size - 1 && excluded == 4;
                                                }
                                            } else {
                                                deducible = false;
                                            }
                                            if (deducible) {
                                                hit++;
                                                num = i;
                                            }
                                        }

                                        // A cell with two or more qualifying numbers is left for a
                                        // later pass.
                                        if (hit == 1) {
                                            // placeValue updates the three tables, so later cells
                                            // in the same pass already see this number as used.
                                            placeValue(col, row, num);
                                            nameCount++;
                                            solvedCount++;
                                        }
                                    }
                                }
                            }
                        } while (nameCount > 0);

                        // Every removed number must come back through these simple rules.
                        // Otherwise the removal is undone by restoring state 0, and its count is
                        // subtracted again.
                        if (solvedCount != this.placedCount) {
                            // 未能填回所有删除的数字，回退到上一次备份
                            removeMode++;
                            copyState(2);
                            this.placedCount -= erased;
                        } else {
                            //恢复删除后的状态，再检验是否有唯一解
                            copyState(3);
                            if (!isSolvableUniquely()) {
                                removeMode++;
                                copyState(2);
                                this.placedCount -= erased;
                            } else {
                                // isSolvableUniquely has filled grid again, so state 1 is restored
                                // once more before being saved as the new state 0.
                                copyState(3);
                                copyState(0);
                            }
                        }
                    } // end if ( this.level < 3 )
                    else {
                        //对高难度，只要求数独题目有唯一解即可
                        if (isSolvableUniquely())
                        {
                            //恢复删除后的状态
                            copyState(3);
                            //并把它作为新的备份
                            copyState(0);
                        }
                        else
                        {
                            //回退到上一次备份
                            copyState(2);
                            // Undoing the count keeps placedCount equal to the number of empty
                            // cells in state 0.
                            this.placedCount -= erased;
                            //失败次数加一，4次后改为按顺序删除
                            removeMode++;
                        }
                    }   // end else ( this.level < 3 )
                }

            } while (erased > 0);

            // 恢复到最后一次通过检验的状态
            copyState(2);
            // 可以返回生成的题目
            return new PuzzleData (this.grid, this.solution, level, symmetric, size);
        }
    }


    /**
     * 初始化内部相关变量，准备生成新数独题。
     */
    private void resetState ()
    {
        // The sequential scan position and the removal count start over for each new board.
        this.scanRow = 0;
        this.scanCol = 0;
        this.placedCount = 0;

        //初始化每种个数字在九个列区的使用情况，初始时，都可以使用
        for (int i = 0; i < this.size; i++) {
            for (int j = 0; j < this.size; j++) {
                this.rowCandidates[i][j] = true;
            }
        }
        //初始化每种个数字在九个横区的使用情况，初始时，都可以使用
        for (int i = 0; i < this.size; i++) {
            for (int j = 0; j < this.size; j++) {
                this.columnCandidates[i][j] = true;
            }
        }

        //初始化数字在九个方框的使用情况，初始时，都可以使用
        for (int i = 0; i < this.size; i++) {
            for (int j = 0; j < this.size; j++) {
                this.boxCandidates[i][j] = true;
            }
        }

        //初始化的表格里面的数字都为空白
        for (int i = 0; i < this.size; i++) {
            for (int j = 0; j < this.size; j++) {
                this.solution[i][j] = -1;
                this.grid[i][j] = -1;
            }
        }
    }


    /**
     * 获得给定坐标的方框号（左上角方框号为0）
     * @param row 所需方框中的横行坐标
     * @param col 所需方框中的纵列坐标
     * @return 所需方框的编号
     */
    private int boxOf(final int row, final int col)
    {
        // The first coordinate picks the box within its band and the second adds the band offset.
        // Example, size 9 at (4, 7): 4 lies in 3..5, so box becomes 1, and 7 is at least 6, so 6
        // is added, giving 7.
        int box = 0;
        switch (this.size) {
            case 9:
                if (row >= this.size / 3) {
                    if (row < this.size / 3 * 2) {
                        box++;
                    } else {
                        box += 2;
                    }
                }
                if (col >= this.size / 3) {
                    if (col < this.size / 3 * 2) {
                        box += 3;
                    } else {
                        box += 6;
                    }
                }
                break;
            // For size 6 the first coordinate splits into halves of 3 and the second into thirds
            // of 2, giving boxes 0..5. For example (4, 3) gives 1 + 2 = 3.
            case 6:
                if (row >= this.size / 2) {
                    box++;
                }
                if (col >= this.size / 3) {
                    if (col < this.size / 3 * 2) {
                        box += 2;
                    } else {
                        box += 4;
                    }
                }
                break;
            // For size 4 both coordinates split into halves of 2. For example (3, 1) gives box 1
            // and (1, 2) gives box 2.
            case 4:
                if (row >= this.size / 2) {
                    box++;
                }
                if (col >= this.size / 2) {
                    box += 2;
                }
                break;
        }
        return box;
    }


    /**
     * 获得0~this.size-1之间的一个随机索引。
     * @return 0~this.size-1之间的一个随机索引
     */
    private int randomIndex ()
    {
        // The result is used both as a starting number and as a grid coordinate, so callers rely
        // on it lying in 0..size-1.
        return RandomUtil.randomInt(0, this.size);
    }


    /**
     * 删除数独格中的数字。
     * @param removeMode 1表示随机删除数字（对称时删除一对对称数字），其他值表示按顺序搜索下一个可删除的数字
     * @return 删除的数字个数，顺序搜索结束时返回-1
     */
    private int removeClues(int removeMode)
    {
        // removeMode : 1 - 随机删除，2 - 按顺序搜索删除
        if (this.symmetric == 1) {
            int row;
            int col;

            // 随机删除一对对称数字 (至少1个)
            if (removeMode == 1)
            {
                // Random picks are retried until both the cell and its mirror still hold numbers.
                do
                {
                    row = randomIndex();
                    col = randomIndex();
                }
                while (this.grid[row][col] == -1
                        || this.grid[this.size - 1 - row][this.size - 1 - col]
                        == -1);
            }
            // 按顺序搜索删除
            else
            {
                do
                {
                    // The scan steps one along the first index before each check, wrapping to the
                    // next second-index column. scanRow and scanCol persist between calls, so a
                    // rejected removal is not picked again.
                    if (this.scanRow < this.size - 1)
                    {
                        this.scanRow++;
                    }
                    else
                    {
                        this.scanRow = 0;
                        this.scanCol++;
                    }

                    row = this.scanRow;
                    col = this.scanCol;

                    // Only second-index columns 0..(size-1)/2 are scanned, which is 0..4 for size
                    // 9. Passing that bound returns -1, which ends the removal loop in
                    // generatePuzzle.
                    if (this.scanCol > (this.size - 1) / 2)
                    {
                        return -1;
                    }
                }
                while (this.grid[row][col] == -1
                        || this.grid[this.size - 1 - row][this.size - 1 - col]
                        == -1);
            }

            //恢复被删除数字的候选状态
            this.rowCandidates[row][this.grid[row][col]] = true;
            this.columnCandidates[col][this.grid[row][col]] = true;
            this.boxCandidates[boxOf(row, col)][this.grid[row][col]] = true;

            this.rowCandidates[this.size - 1 - row][this.grid[this.size - 1
                    - row][this.size - 1 - col]] = true;
            this.columnCandidates[this.size - 1 - col][this.grid[this.size - 1
                    - row][this.size - 1 - col]] = true;
            this.boxCandidates[boxOf(this.size - 1 - row, this.size - 1 - col)][this.grid [this.size - 1 - row][this.size - 1 - col]] = true;

            this.grid[this.size - 1 - row][this.size - 1 - col] = -1;
            this.grid[row][col] = -1;
            // Only the centre cell of an odd-sized board is its own mirror, as (4, 4) is for size
            // 9. That case removes one number; any other pair removes two.
            if (row == this.size - 1 - row && col == this.size - 1 - col)
            {
                //擦除的数字由于对称关系，所以在一个空格里。加上前面的擦除，整体擦除了一个数字
                return 1;
            }
            //由于对称关系，整体擦除了两个数字。
            return 2;
        }
        // end if (this.symmetric == 1)

        //不对称的处理跟前面几乎是一样的，只是没有那么多对称关系的关联而已。
        int row;
        int col;
        // The same picking and scanning rules as above, but only the chosen cell is cleared.
        if (removeMode == 1)
        {
            do
            {
                row = randomIndex();
                col = randomIndex();
            }
            while (this.grid[row][col] == -1);
        }
        else
        {
            do
            {
                if (this.scanRow < this.size - 1)
                {
                    this.scanRow++;
                }
                else
                {
                    this.scanRow = 0;
                    this.scanCol++;
                }

                row = this.scanRow;
                col = this.scanCol;

                if (this.scanCol > (this.size - 1) / 2)
                {
                    return -1;
                }
            }
            while (this.grid[row][col] == -1);
        }

        // The tables are updated before the cell is set to -1, since they read its number from
        // grid.
        this.rowCandidates[row][this.grid[row][col]] = true;
        this.columnCandidates[col][this.grid[row][col]] = true;
        this.boxCandidates[boxOf(row, col)][this.grid[row][col]] = true;

        this.grid[row][col] = -1;
        return 1;
    }


    /**
     * 备份或恢复内部状态。
     * @param stateType 0表示状态0备份，1表示删除后状态备份
     * （保存为altSavedGrid、altSavedRowCandidates、altSavedColumnCandidates、altSavedBoxCandidates），
     * 2表示状态0恢复，3表示删除后状态恢复，其他值不做任何事
     * @return 总是返回1
     */
    private int copyState(int stateType)
    {
        //这个方法真丑陋
        for (int i = 0; i < this.size; i++) {
            for (int j = 0; j < this.size; j++) {
                switch (stateType) {
                    case 0:
                        this.savedGrid[i][j] = this.grid[i][j];
                        this.savedRowCandidates[i][j] = this.rowCandidates[i][j];
                        this.savedColumnCandidates[i][j] = this.columnCandidates[i][j];
                        this.savedBoxCandidates[i][j] = this.boxCandidates[i][j];
                        break;
                    case 1:
                        this.altSavedGrid[i][j] = this.grid[i][j];
                        this.altSavedRowCandidates[i][j] = this.rowCandidates[i][j];
                        this.altSavedColumnCandidates[i][j] = this.columnCandidates[i][j];
                        this.altSavedBoxCandidates[i][j] = this.boxCandidates[i][j];
                        break;
                    case 2:
                        this.grid[i][j] = this.savedGrid[i][j];
                        this.rowCandidates[i][j] = this.savedRowCandidates[i][j];
                        this.columnCandidates[i][j] = this.savedColumnCandidates[i][j];
                        this.boxCandidates[i][j] = this.savedBoxCandidates[i][j];
                        break;
                    case 3:
                        this.grid[i][j] = this.altSavedGrid[i][j];
                        this.rowCandidates[i][j] = this.altSavedRowCandidates[i][j];
                        this.columnCandidates[i][j] = this.altSavedColumnCandidates[i][j];
                        this.boxCandidates[i][j] = this.altSavedBoxCandidates[i][j];
                        break;
                    default:
                        break;
                }
            }
        }

        return 1;
    }


    /**
     * 验证数独题目是否有唯一解。
     * @return true表示由唯一解，false则表示没有唯一解
     */
    private boolean isSolvableUniquely ()
    {
        int row;
        int col;

        // totalNameCount collects every number placed during this call. It is compared with
        // placedCount at the end.
        int totalNameCount = 0;
        // cellCandidates is rebuilt from the three tables, because grid has just changed through a
        // removal.
        updateCandidates();

        int changed;
        // Rounds repeat while the last round placed at least one number. Each level uses its own
        // rule plus those of the levels below.
        do
        {
            // 循环执行推定方法直至无法再填入数字，并统计已填入的数字个数
            changed = 0;
            // Levels outside 1 to 4 apply no rule, leave changed at 0 and stop after one round.
            switch (this.level)
            {
                case 1:
                {
                    // 初级：只用唯一候选值
                    int nameCount = placeNakedSingles();
                    if (nameCount != 0)
                    {
                        changed++;
                        totalNameCount += nameCount;
                    }
                    break;
                }
                case 2:
                {
                    // 中级：再加上横行、竖列中的隐藏唯一值
                    int nameCount = placeNakedSingles() + placeHiddenSingles();
                    if (nameCount != 0)
                    {
                        changed++;
                        totalNameCount += nameCount;
                    }
                    break;
                }
                case 3:
                {
                    // 高级：再加上方框中的隐藏唯一值
                    int nameCount = placeNakedSingles() + placeHiddenSingles() + placeBoxHiddenSingles();
                    if (nameCount != 0)
                    {
                        changed++;
                        totalNameCount += nameCount;
                    }
                    break;
                }
                case 4:
                {
                    // Level 4 runs the three placing rules first and then narrows cellCandidates
                    // with matching pairs. Only the placements count toward changed.
                    int nameCount = placeNakedSingles() + placeHiddenSingles() + placeBoxHiddenSingles();

                    //未使用的点列
                    boolean[] boxValue = new boolean[this.size];

                    //在同一个横行里面的两个空格候选值一样，即可确定这两个空格的值必然在这两个空格里面取值
                    //那就可以推算同一个横行的其它空格的候选数字
                    for (row = 0; row < this.size; row++)
                    {
                        for (col = 0; col < this.size; col++)
                        {
                            if (this.grid[col][row] == -1)
                            {
                                int hit = 0;
                                for (int i = 0; i < this.size; i++)
                                {
                                    if (this.cellCandidates[col][row][i])
                                    {
                                        boxValue[i] = true;
                                        hit++;
                                    }
                                    else
                                    {
                                        boxValue[i] = false;
                                    }
                                }
                                if (hit == 2)
                                {
                                    //某个横行上出现两个空格理论上可能的数字只有两个的情况
                                    for (int i = col + 1; i < this.size; i++)
                                    {
                                        if (this.grid[i][row] == -1)
                                        {
                                            hit = 0;
                                            for (int j = 0; j < this.size; j++)
                                            {
                                                if (this.cellCandidates[i][row][j] == this.cellCandidates[col][row][j])
                                                {
                                                    hit++;
                                                }
                                            }
                                            if (hit == this.size)
                                            {
                                                //两个空格的数字出现情况一样，即可推导出这一行上其它空格可能的数字
                                                for (int j = 0; j < this.size; j++)
                                                {
                                                    if (this.grid[j][row] == -1 && i != j && col != j)
                                                    {
                                                        for (int k = 0; k < this.size; k++)
                                                        {
                                                            if (this.cellCandidates[col][row][k])
                                                            {
                                                                //剔除已经找到可能数字范围的两个空格，及其它空格
                                                                this.cellCandidates[j][row][k] = false;
                                                            }
                                                        }
                                                    }
                                                }
                                                //找到新的可能数字，候选值可能会继续变成前面推导的典型情况
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //在同一个竖列里面的两个空格候选值一样，即可确定这两个空格的值必然在这两个空格里面取值
                    //那就可以推算同一个竖列的其它空格的候选数字
                    for (row = 0; row < this.size; row++)
                    {
                        for (col = 0; col < this.size; col++)
                        {
                            if (this.grid[row][col] == -1)
                            {
                                int hit = 0;
                                for (int i = 0; i < this.size; i++)
                                {
                                    if (this.cellCandidates[row][col][i])
                                    {
                                        boxValue[i] = true;
                                        hit++;
                                    }
                                    else
                                    {
                                        boxValue[i] = false;
                                    }
                                }
                                if (hit == 2)
                                {
                                    //某个竖列上出现两个空格理论上可能的数字只有两个的情况
                                    for (int i = col + 1; i < this.size; i++)
                                    {
                                        if (this.grid[row][i] == -1)
                                        {
                                            hit = 0;
                                            for (int j = 0; j < this.size; j++)
                                            {
                                                if (this.cellCandidates[row][i][j] == this.cellCandidates[row][col][j])
                                                {
                                                    hit++;
                                                }
                                            }
                                            if (hit == this.size)
                                            {
                                                //两个空格的数字出现情况一样，即可推导出这一竖上其它空格可能的数字
                                                for (int j = 0; j < this.size; j++)
                                                {
                                                    if (this.grid[row][j] == -1 && i != j && col != j)
                                                    {
                                                        for (int k = 0; k < this.size; k++)
                                                        {
                                                            if (this.cellCandidates[row][col][k])
                                                            {
                                                                this.cellCandidates[row][j][k] = false;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (nameCount != 0)
                    {
                        changed++;
                        totalNameCount += nameCount;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        while (changed > 0);

        // Equal counts mean the rules put back as many numbers as were removed. Comparing with
        // solution then requires that each placed number is the stored answer.
        if (totalNameCount == this.placedCount)
        {
            //填入的数字个数与删除的数字个数一致，再核对是否与答案相同
            int matched = 0;
            for (col = 0; col < this.size; col++)
            {
                for (row = 0; row < this.size; row++)
                {
                    if (this.grid[row][col] == this.solution[row][col])
                    {
                        matched++;
                    }
                }
            }
            // The check passes only if all size*size cells match.
            if (matched == this.size * this.size)
            {
                //官方解法与现有游戏解法匹配上
                return true;
            }
        }
        return false;
    }


    /**
     * 刷新格子候选数字缓存。
     */
    private void updateCandidates ()
    {
        // 更新表格中空格的候选数字范围，为了统一从空格开始扫描，算是统一格式的功能
        for (int row = 0; row < this.size; row++)
        {
            for (int col = 0; col < this.size; col++)
            {
                // Only empty cells are rewritten; a filled cell keeps its old set. The solvers
                // skip filled cells, so they never read it.
                if (this.grid[col][row] == -1)
                {
                    for (int i = 0; i < this.size; i++)
                    {
                        // A number is a candidate for the cell when it is free in both of the
                        // cell's lines and in its box.
                        if (this.rowCandidates[col][i]
                                && this.columnCandidates[row][i]
                                && this.boxCandidates[boxOf(col, row)][i]) {
                            this.cellCandidates[col][row][i] = true;
                        }
                        else  {
                            this.cellCandidates[col][row][i] = false;
                        }
                    }
                }
            }
        }
    }


    /**
     * 检测出唯一候选值并填入。
     * @return 添加数字的个数
     */
    private int placeNakedSingles ()
    {
        // 表格中有简单得到的候选数值
        int col;
        int row;
        int hit;
        // This local count shadows the field of the same name and counts only the placements made
        // in this call.
        int placedCount = 0;

        for (col = 0; col < this.size; col++)
        {
            for (row = 0; row < this.size; row++)
            {
                if (this.grid[row][col] == -1)
                {
                    //表格里找到空格
                    int num = 0;
                    hit = 0;
                    for (int i = 0; i < this.size; i++)
                    {
                        if (this.cellCandidates[row][col][i])
                        {
                            num = i;
                            hit++;
                        }
                    }
                    if (hit == 1) {
                        //空格只有一个候选值，直接填入
                        placeValue(row, col, num);
                        updateCandidates();
                        placedCount++;
                    }
                }
            }
        }   // end for rows
        return placedCount;
    }


    /**
     * 检测出横行、竖列中隐藏的唯一值并填入。
     * @return 最新添加数字的个数
     */
    private int placeHiddenSingles ()
    {
        // 表格中的必然唯一值（因为其它空格按规则不能再同位置放置该数字）
        //找到空格，寻找其所在横行/竖列的可能数字的出现情况，从而确定空格所能填入的数字

        int row;
        int col;

        int placedCount = 0;

        // hits counts, per number, the empty cells of the current line that still allow it. rows
        // or cols records the last such cell, which is the only one when the count is 1.
        int[] hits = new int[this.size];
        int[] cols = new int[this.size];
        int[] rows = new int[this.size];
        // First pass: each second-index column, moving along the first index.
        for (col = 0; col < this.size; col++)
        {
            for (int i = 0; i < this.size; i++)
            {
                hits[i] = 0;
                rows[i] = -1;
            }
            for (row = 0; row < this.size; row++)
            {
                //寻找同一竖列上候选值的出现情况，想找到唯一出现的可能数字
                if (this.grid[row][col] == -1)
                {
                    for (int i = 0; i < this.size; i++)
                    {
                        if (this.cellCandidates[row][col][i])
                        {
                            hits[i]++;
                            rows[i] = row;
                        }
                    }
                }
            }

            for (int i = 0; i < this.size; i++)
            {
                if (hits[i] == 1)
                {
                    //同一竖列上，找到一个数字只出现在一处
                    placeValue(rows[i], col, i);
                    updateCandidates();
                    placedCount++;
                }
            }
        }
        // end loop cols

        for (row = 0; row < this.size; row++)
        {
            for (int i = 0; i < this.size; i++)
            {
                hits[i] = 0;
                cols[i] = -1;
            }
            for (col = 0; col < this.size; col++)
            {
                //寻找同一横行上候选值的出现情况，想找到唯一出现的可能数字
                if (this.grid[row][col] == -1)
                {
                    for (int i = 0; i < this.size; i++)
                    {
                        if (this.cellCandidates[row][col][i])
                        {
                            hits[i]++;
                            cols[i] = col;
                        }
                    }
                }
            }

            for (int i = 0; i < this.size; i++)
            {
                if (hits[i] == 1)
                {
                    //同一横行上，找到一个数字只出现在一处
                    placeValue(row, cols[i], i);
                    updateCandidates();
                    placedCount++;
                }
            }
        }
        // end loop rows

        return placedCount;
    }



    /**
     * 检测相同方框中隐藏的唯一值并填入。
     * @return 新填入的数字个数
     */
    private int placeBoxHiddenSingles ()
    {
        // 同一方框中某个数字只出现在一处

        int placedCount = 0;

        int[] hits = new int[this.size];
        int[] cols = new int[this.size];
        int[] rows = new int[this.size];
        for (int box = 0; box < this.size; box++)
        {
            for (int j = 0; j < this.size; j++)
            {
                hits[j] = 0;
                cols[j] = -1;
                rows[j] = -1;
            }

            // 各个方格中依次寻找
            int initialRow = box % this.blockHeight * this.blockWidth;
            int initialCol = box / this.blockHeight * this.blockHeight;
            int row = initialRow;
            int col = initialCol;

            for (int i = 0; i < this.blockHeight; i++)
            {
                // 方块里面的格子依次轮询寻找
                for (int j = 0; j < this.blockWidth; j++)
                {
                    if (this.grid[row][col] == -1)
                    {
                        //被轮寻到的空格
                        for (int k = 0; k < this.size; k++)
                        {
                            //被轮寻到空格的可能候选值search
                            if (this.cellCandidates[row][col][k])
                            {
                                hits[k]++;
                                cols[k] = col;
                                rows[k] = row;
                            }
                        }
                    }
                    // 轮寻下一个格子
                    row++;
                }
                // After each strip of blockWidth cells, the scan steps one along the second index
                // and returns to the box's first-index start.
                col++;
                row = initialRow;
            }
            //轮训结束
            // 方格局部轮寻结束，检测是否有简单数字唯一
            for (int k = 0; k < this.size; k++)
            {
                // A number allowed in just one empty cell of the box must go there. rows[k] and
                // cols[k] hold that cell.
                if (hits[k] == 1)
                {
                    //这时轮寻到的值，只在一个地方出现
                    placeValue(rows[k], cols[k], k);
                    updateCandidates();
                    placedCount++;
                }
            }
        }

        return placedCount;
    }


    /**
     * 在指定格子中填上数字，并从相应的候选数字缓存中删除该数字。
     * @param row 格子行坐标
     * @param col 格子列坐标
     * @param num 要填入的数字
     */
    private void placeValue(final int row, final int col, final int num)
    {
        // Only grid and the three tables change here. Callers that later read cellCandidates must
        // call updateCandidates themselves, and nothing here checks that the cell is empty.
        this.grid[row][col] = num;
        this.rowCandidates[row][num] = false;
        this.columnCandidates[col][num] = false;
        this.boxCandidates[boxOf(row, col)][num] = false;
    }


    /**
     * 获得坐标在所在方框内的偏移。
     * @param pos 坐标
     * @param type 1表示按方框宽计算，其他值表示按方框高计算
     * @return 方框内的偏移（0~2），无法确定时返回-1
     */
    private int blockPosition (final int pos, final int type)
    {
        // The offset is found by matching pos against the first three block starts plus 0, 1 or 2,
        // which covers 0..8 for width 3. Tests run in order, so with width 2, pos 2 equals
        // blockWidth and returns 0.
        if (type == 1) {
            if (pos == 0 || pos == this.blockWidth || pos == this.blockWidth * 2)
            {
                return 0;
            }
            else if (pos == 1 || pos == this.blockWidth + 1
                    || pos == this.blockWidth * 2 + 1)
            {
                return 1;
            }
            else if (pos == 2 || pos == this.blockWidth + 2
                    || pos == this.blockWidth * 2 + 2)
            {
                return 2;
            }

        }
        else
        {
            if (pos == 0 || pos == this.blockHeight
                    || pos == this.blockHeight * 2)
            {
                return 0;
            }
            else if (pos == 1 || pos == this.blockHeight + 1
                    || pos == this.blockHeight * 2 + 1)
            {
                return 1;
            }
            else if (pos == 2 || pos == this.blockHeight + 2
                    || pos == this.blockHeight * 2 + 2)
            {
                return 2;
            }

        }
        // Reached only when pos matches none of the tested values, for example a position beyond
        // the third block.
        return -1;
    }


}
