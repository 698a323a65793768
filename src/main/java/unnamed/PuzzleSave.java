package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class PuzzleSave
{
    public int size = 0;
    public Cell[][] cells = null;
    public int[][] cellValues = null;
    public String name = "";
    public boolean solverMode = false;
    private int index = -1;

    /**
     * Arrays are stored as given, not copied. index stays -1 until setIndex is called.
     */
    public PuzzleSave(int size, Cell[][] cells, int[][] cellValues, String name, boolean solverMode)
    {
        this.size = size;
        this.cells = cells;
        this.cellValues = cellValues;
        this.name = name;
        this.solverMode = solverMode;
    }

    public PuzzleSave(byte[] arr, int index)
    {
        this.index = index;
        deserialize(arr);
    }

    public final int getIndex()
    {
        return index;
    }

    public final void setIndex(int val)
    {
        index = val;
    }
    
    /**
     * Layout is size, name, solverMode, then for each x and y in order: tileType, tileState, x, y,
     * label, level, value. deserialize reads the same order, so change both together. Returns null
     * if any write throws, for example on a null cell or label or arrays smaller than size.
     */
    public final byte[] toBytes() 
   	{
        byte[] b = null;
        
        try
        {
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        	
        	DataOutputStream dos = new DataOutputStream(baos);

        	dos.writeInt(size);
		    dos.writeUTF(name);
		    dos.writeBoolean(solverMode);
		        
            for (int x=0;x<this.size;x++)
            {
                for (int y=0;y<this.size;y++)
                {
                	dos.writeInt(cells[x][y].tileType);
                    dos.writeInt(cells[x][y].tileState);
                    dos.writeInt(cells[x][y].getX());
                    dos.writeInt(cells[x][y].getY());
                    dos.writeUTF(cells[x][y].getLabel());
                    dos.writeInt(cells[x][y].getLevel());
                    dos.writeInt(cellValues[x][y]);
                }
            }

 			b = baos.toByteArray();
        }
        catch(Exception rmex)
        {
        }
        return b;

    }

    /**
     * Each field is read in its own try, so a short record keeps going with defaults. These are
     * size 0, name "undefined", solverMode false, and fresh Cell fields and 0 for cells.
     * Once the stream ends, every later read fails the same way. A negative size throws at array
     * creation, which leaves cells and cellValues null and returns false. The constructor ignores
     * the result.
     */
    private boolean deserialize(byte[] arrBytes)
    {
        boolean b = false;

        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(arrBytes);
            DataInputStream dis = new DataInputStream(bais);
            
            try
            {
            	this.size = dis.readInt();
            }
            catch(Exception ex)
            {
            	this.size = 0;
            }
            
            try
            {
	            this.name = dis.readUTF();
	        }
	        catch(Exception ex)
            {
            	name = "undefined";
            }
            
            try
            {
				this.solverMode = dis.readBoolean();
			}
            catch(Exception ex)
            {
            	this.solverMode = false;
            }
            
            cells = new Cell[size][size];
            cellValues = new int[size][size];

            for (int x=0;x<this.size;x++)
            {
                for (int y=0;y<this.size;y++)
                {
                    cells[x][y] = new Cell();

                    try
                    {
                    	cells[x][y].tileType = dis.readInt();
                    }
                    catch(Exception ex)
                    {
                    }
                    
                    try
                    {
                    	cells[x][y].tileState = dis.readInt();
                    }
                    catch(Exception ex)
                    {
                    }
                    
                    try
                    {
                    	cells[x][y].setX(dis.readInt());
                    }
                    catch(Exception ex)
                    {
                    }
                    
                    try
                    {
                    	cells[x][y].setY(dis.readInt());
                    }
                    catch(Exception ex)
                    {
                    }
                    
                    try
                    {
                    	cells[x][y].setLabel(dis.readUTF());
                    }
                    catch(Exception ex)
                    {
                    }
                    
                    try
                    {
                    	cells[x][y].setLevel(dis.readInt());
                    }
                    catch(Exception ex)
                    {
                    }
                    
                    try
                    {
                    	cellValues[x][y] = dis.readInt();
                    }
                    catch(Exception ex)
                    {
                    }
                }
            }
            b = true;
        }
        catch(Exception rmex)
        {
        }
     
        return b;
    }
}
