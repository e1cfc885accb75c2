package app.table;

interface H {
}
